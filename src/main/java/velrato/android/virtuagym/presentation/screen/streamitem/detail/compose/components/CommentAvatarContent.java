/*
 * Restart block that stores the arguments of one CommentRowKt.ImagesAndLikes call, the comment,
 * width, height, image loader and content slot, and replays that call with the current composer
 * when Compose re-runs the scope.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.model.comment.Comment;
import velrato.android.common.presentation.image.loader.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentAvatarContent implements Function2 {

    public final Comment comment;

    public final float width;

    public final float height;

    public final ImageLoader imageLoader;

    public final Function2 content;

    public final int changed;

    public CommentAvatarContent(Comment comment, float width, float height, ImageLoader imageLoader, Function2 content, int changed) {
        this.comment = comment;
        this.width = width;
        this.height = height;
        this.imageLoader = imageLoader;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used; the Integer second argument is unboxed and
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved flags so the replayed call runs instead of skipping, then
        // updateChangedFlags adapts them for the restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommentRowKt.ImagesAndLikes(
            this.comment, this.width, this.height, this.imageLoader, this.content,
            composer, updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
