/*
 * Handles a click on a social update, given a user id. It either opens the update's post detail or
 * opens the profile of the clicked user.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

class SocialUpdateClickHandler(
    val opensStreamItem: Boolean,
    val viewModel: UserProfileViewModel,
    val socialUpdate: SocialUpdate,
    val focusComments: Boolean,
) : (Int) -> Unit {

    /**
     * When opensStreamItem is true, the userId argument is ignored and the post detail opens, with
     * focusComments passed through.
     */
    override fun invoke(userId: Int) {
        if (opensStreamItem) {
            val item = StreamItem(socialUpdate)
            viewModel.navigator.openPostDetail(item, focusComments)
        } else {
            viewModel.navigator.openUserProfile(userId)
        }
    }
}
