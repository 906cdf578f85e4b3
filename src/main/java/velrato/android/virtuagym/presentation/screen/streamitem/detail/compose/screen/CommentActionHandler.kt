/*
 * Adapts a comment callback into a coroutine: each invocation launches
 * PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x4x1x1 with the view model and the comment.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.common.domain.model.comment.Comment
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentActionHandler(
    val coroutineScope: CoroutineScope,
    val viewModel: PostDetailViewModel,
) : (Comment) -> Unit {

    override fun invoke(comment: Comment) {
        // launch returns at once, and the block runs later inside coroutineScope, so the work
        // stops if that scope is cancelled.
        coroutineScope.launch(
            block = PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x4x1x1(viewModel, comment)
        )
    }
}
