/*
 * Captures one videoThumbnail call, with modifier, thumbnail URL, width, height and click
 * callback, so the Compose runtime can call it again with a new Composer.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoThumbnailLambda implements Function2 {
    public final Modifier modifier;
    public final String thumbnailUrl;
    public final int width;
    public final int height;
    public final Function0 onClick;
    public final int changed;

    public VideoThumbnailLambda(Modifier modifier, String thumbnailUrl, int width, int height, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.thumbnailUrl = thumbnailUrl;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast below; the changed mask is then
        // forwarded with bit 0 set, which Compose reads as forcing the call, after
        // updateChangedFlags rewrites it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PostRowKt.videoThumbnail(this.modifier, this.thumbnailUrl, this.width, this.height, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
