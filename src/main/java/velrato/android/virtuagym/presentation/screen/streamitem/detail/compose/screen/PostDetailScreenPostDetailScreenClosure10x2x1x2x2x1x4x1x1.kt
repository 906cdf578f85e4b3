/*
 * Suspend block launched by a comment row's trailing action. It compares the viewer's effective
 * user id with the comment's author id. On a match it deletes the comment by id through the view
 * model; otherwise it opens the report-reason dialog for the author.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.common.domain.model.comment.Comment
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x4x1x1(
    private val viewModel: PostDetailViewModel,
    private val comment: Comment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Own comments get deleted, otherwise the comment's author is reported.
        if (viewModel.userDetails.getEffectiveUserId() == comment.userId) {
            viewModel.deleteComment(comment.commentId)
        } else {
            // The report targets the author as a USER, keyed by the author's id rather than the
            // comment id.
            viewModel.reportPresenter.showReasonDialog(
                ReportPresenter.Type.USER,
                comment.userId.toLong()
            )
        }
    }
}
