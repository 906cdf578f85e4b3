/*
 * Suspend block launched by a comment row's like toggle; it forwards the stored id and flag to the
 * view model's toggleCommentLiked.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The caller passes the comment id as postId and the toggle's checked state as refresh.
 */
internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x1x1x1(
    private val viewModel: PostDetailViewModel,
    private val postId: Long,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleCommentLiked(postId, refresh)
    }
}
