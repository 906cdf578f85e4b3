/*
 * Restart block that captures one SocialUpdateImagesKt.ImageContainer call, modifier, content
 * scale, ratio, image modifier, click callback and content slot, and replays it with the current
 * composer when Compose recomposes that scope.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SocialUpdateImagesContent implements Function2 {

    public final Modifier modifier;

    public final ContentScale contentScale;

    /**
     * Boxed Float, so it can be null; it goes to ImageContainer unchanged.
     */
    public final Float ratio;

    public final Modifier imageModifier;

    public final Function0 onClick;

    public final Function2 content;

    public final int changed;

    public final int defaults;

    public SocialUpdateImagesContent(Modifier modifier, ContentScale contentScale, Float ratio, Modifier imageModifier, Function0 onClick, Function2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.ratio = ratio;
        this.imageModifier = imageModifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is cast but unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 forces the replayed call to run; defaults, the mask of parameters that took
        // default values, is passed back without adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function2 content = this.content;
        int defaults = this.defaults;
        SocialUpdateImagesKt.ImageContainer(
            this.modifier, this.contentScale, this.ratio, this.imageModifier, this.onClick, content,
            composer, updateChangedFlags, defaults
        );
        return Unit.INSTANCE;
    }
}
