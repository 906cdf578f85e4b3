/*
 * Restart block for a comment row: it captures the arguments of one CommentRowKt.CommentRow call,
 * including colors, deeplink handler, position, image and like slots and the user and comment
 * click callbacks, and repeats that call with the current composer when Compose recomposes the
 * scope.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.model.comment.Comment;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentRowContent implements Function2 {

    public final Comment comment;

    public final ImageLoader imageLoader;

    public final long primaryColor;

    public final long secondaryColor;

    public final DeeplinkHandler deeplinkHandler;

    public final Modifier modifier;

    public final int position;

    public final Function2 imageContent;

    public final Function2 likeContent;

    public final Function1 onUserClick;

    public final Function1 onCommentClick;

    /**
     * CommentRow takes eleven parameters, more than the ten one flag word holds at three bits
     * each, so its change flags span changed and changed1.
     */
    public final int changed;

    public final int changed1;

    public CommentRowContent(Comment comment, ImageLoader imageLoader, long primaryColor, long secondaryColor, DeeplinkHandler deeplinkHandler, Modifier modifier, int position, Function2 imageContent, Function2 likeContent, Function1 onUserClick, Function1 onCommentClick, int changed, int changed1) {
        this.comment = comment;
        this.imageLoader = imageLoader;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.deeplinkHandler = deeplinkHandler;
        this.modifier = modifier;
        this.position = position;
        this.imageContent = imageContent;
        this.likeContent = likeContent;
        this.onUserClick = onUserClick;
        this.onCommentClick = onCommentClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is cast but not read; the composer is the only input not
        // captured in the fields.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set only in the first word, which forces the row to run again instead of
        // skipping; both words go through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 onUserClick = this.onUserClick;
        Function1 onCommentClick = this.onCommentClick;
        // Argument order must match the CommentRow signature exactly, with the composer and the
        // two flag words last.
        CommentRowKt.CommentRow(
            this.comment, this.imageLoader, this.primaryColor, this.secondaryColor, this.deeplinkHandler,
            this.modifier, this.position, this.imageContent, this.likeContent,
            onUserClick, onCommentClick, composer, updateChangedFlags, updateChangedFlags1
        );
        return Unit.INSTANCE;
    }
}
