/*
 * Applies a like or unlike optimistically. It sets userLiked and moves nrLikes by one directly on
 * the shared SocialUpdate, then asks the view model to toggle the like with the same values.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommunityTabCommunityTabClosure1x1x5x1x1x4x1x1(
    private val update: SocialUpdate,
    private val liked: Boolean,
    private val viewModel: CommunityViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        update.userLiked = liked
        val likes = update.nrLikes
        if (liked) {
            // Liking a post that has 4 likes makes it 5, and unliking it takes it back to 4.
            update.nrLikes = likes + 1
        } else {
            update.nrLikes = likes - 1
        }
        viewModel.togglePostLiked(update, position, liked)
    }
}
