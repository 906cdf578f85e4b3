/*
 * Restart block shared by three image composables: it stores an image loader, a content object,
 * modifier, size, callback and change flags, and on recomposition calls
 * CommentRowKt.MultipleImageRow, SocialUpdateImagesKt.ImagesRow or
 * SocialUpdateImagesKt.SingleImage with the current composer. The variant decides both which
 * composable runs and how content and callback are cast.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.common.presentation.image.loader.ImageLoader;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SocialImagesContent implements Function2 {

    // 0: comment images, 1: social update images, anything else: a single social update image
    public final int variant;

    public final ImageLoader imageLoader;

    public final Object content;

    public final Modifier modifier;

    public final float size;

    public final Function callback;

    public final int changed;

    /**
     * The caller must pair the variant with matching types: a List and Function1 for 0 and 1, a
     * SocialUpdate and Function2 otherwise, or the casts in invoke throw.
     */
    public SocialImagesContent(ImageLoader imageLoader, Object content, Modifier modifier, float size, Function callback, int changed, int variant) {
        this.variant = variant;
        this.imageLoader = imageLoader;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Shorthand for the comment-images case; it always sets variant 0, so content must be the
     * image list.
     */
    public SocialImagesContent(List images, ImageLoader imageLoader, Modifier modifier, float size, Function1 callback, int changed) {
        this.variant = 0;
        this.content = images;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.size = size;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                float size = this.size;
                Function1 callback = (Function1) this.callback;
                List images = (List) this.content;
                ImageLoader imageLoader = this.imageLoader;
                // The arguments are in a different order from the fields: size, flags and composer
                // first, then modifier, loader, list and callback.
                CommentRowKt.MultipleImageRow(size, updateChangedFlags, composer, this.modifier, imageLoader, images, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                float size = this.size;
                Function1 callback = (Function1) this.callback;
                ImageLoader imageLoader = this.imageLoader;
                List images = (List) this.content;
                // Same argument order as in case 0, but the list is drawn by ImagesRow.
                SocialUpdateImagesKt.ImagesRow(size, updateChangedFlags, composer, this.modifier, imageLoader, images, callback);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the other branches, bit 0 forces the restarted call to run; one flag word
                // is enough for this call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SocialUpdateImagesKt.SingleImage(
                    this.imageLoader, (SocialUpdate) this.content,
                    this.modifier, this.size, (Function2) this.callback, composer,
                    updateChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
