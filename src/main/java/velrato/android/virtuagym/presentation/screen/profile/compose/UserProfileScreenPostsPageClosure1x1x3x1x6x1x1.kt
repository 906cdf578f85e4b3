/*
 * Applies a like or unlike to a social update locally, then passes it to the view model together
 * with its list position.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class UserProfileScreenPostsPageClosure1x1x3x1x6x1x1(
    private val update: SocialUpdate,
    private val liked: Boolean,
    private val viewModel: UserProfileViewModel,
    private val itemIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        update.userLiked = liked
        if (liked) {
            // The count moves by one each way: nrLikes 4 becomes 5 on a like and 3 on an unlike.
            // userLiked is set first, so the object is consistent before togglePostLiked reads it.
            update.nrLikes = update.nrLikes + 1
        } else {
            update.nrLikes = update.nrLikes - 1
        }

        viewModel.togglePostLiked(update, itemIndex, liked)
    }
}
