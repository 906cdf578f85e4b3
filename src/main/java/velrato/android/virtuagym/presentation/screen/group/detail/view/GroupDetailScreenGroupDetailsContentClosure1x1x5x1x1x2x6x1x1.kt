/*
 * Applies a like or unlike to the update in place, then passes the update, index and choice to the
 * view model's togglePostLiked.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import kotlinx.coroutines.CoroutineScope

internal class GroupDetailScreenGroupDetailsContentClosure1x1x5x1x1x2x6x1x1(
    private val update: SocialUpdate,
    private val liked: Boolean,
    private val viewModel: GroupDetailViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        update.userLiked = liked
        // The count moves by one: a like turns 4 likes into 5, an unlike turns 4 into 3.
        if (liked) {
            update.nrLikes = update.nrLikes + 1
        } else {
            update.nrLikes = update.nrLikes - 1
        }
        viewModel.togglePostLiked(update, index, liked)
    }
}
