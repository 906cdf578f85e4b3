/*
 * A suspending like toggle that changes the shared SocialUpdate in place, setting its liked flag
 * and moving its like count by one, and then hands the update to the view model.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

class PostDetailScreenPostDetailScreenClosure10x2x1x1x1x5x1x1(
    private val update: SocialUpdate,
    private val liked: Boolean,
    private val viewModel: PostDetailViewModel,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Update the local like state before passing it to the view model
        update.userLiked = liked
        // With nrLikes at 3, a like makes it 4 and an unlike makes it 2.
        if (liked) {
            update.nrLikes = update.nrLikes + 1
        } else {
            update.nrLikes = update.nrLikes - 1
        }
        // The view model receives the update already changed, so it sees the new flag and count.
        viewModel.togglePostLiked(update, position, liked)
    }
}
