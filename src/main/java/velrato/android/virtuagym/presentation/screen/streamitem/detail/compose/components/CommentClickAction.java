/*
 * Click handler bound to one comment that forwards either the comment's author id or the comment
 * object to a single Function1 callback.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.common.domain.model.comment.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentClickAction implements Function0 {

    // 0 and 1 pass the author's user id, anything else the comment itself
    public final int variant;

    public final Function1 callback;

    public final Comment comment;

    public CommentClickAction(Function1 callback, Comment comment, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.comment = comment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 do the same thing; the callback receives an Integer for them and a Comment
        // for the default case, so the caller must give a callback that accepts the type its
        // variant sends.
        switch (this.variant) {
            case 0:
                Integer userId = this.comment.userId;
                this.callback.invoke(userId);
                return Unit.INSTANCE;
            case 1:
                Integer userId2 = this.comment.userId;
                this.callback.invoke(userId2);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.comment);
                return Unit.INSTANCE;
        }
    }
}
