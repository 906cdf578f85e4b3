/*
 * Stores the inputs of one ImageRow call, namely the image list, loader, modifier, image count and
 * click callback, so the Compose runtime can rerun ImageRow with a new Composer.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.presentation.image.loader.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageRowLambda implements Function2 {
    public final List images;
    public final ImageLoader imageLoader;
    public final Modifier modifier;
    public final int imageCount;
    public final Function1 onImageClick;
    public final int changed;
    /**
     * Bit mask telling ImageRow which parameters take their default values; it is kept apart from
     * the changed mask.
     */
    public final int defaults;

    public ImageRowLambda(List images, ImageLoader imageLoader, Modifier modifier, int imageCount, Function1 onImageClick, int changed, int defaults) {
        this.images = images;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.imageCount = imageCount;
        this.onImageClick = onImageClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast below, before ImageRow runs;
        // the changed mask is forwarded with bit 0 set after updateChangedFlags rewrites it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // the default mask is passed on unchanged
        SocialUpdateImagesKt.ImageRow(this.images, this.imageLoader, this.modifier, this.imageCount, this.onImageClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
