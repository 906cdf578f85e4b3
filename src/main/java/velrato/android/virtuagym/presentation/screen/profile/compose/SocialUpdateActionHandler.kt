/*
 * Runs one of two navigation actions for a social update, chosen by mode. Mode 0 opens the
 * update's YouTube video, and any other mode opens the post detail.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

class SocialUpdateActionHandler(
    val viewModel: UserProfileViewModel,
    val socialUpdate: SocialUpdate,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // The video id is passed on as read, with no check here.
            0 -> {
                val youtubeVideoId = socialUpdate.youtubeVideoId
                viewModel.navigator.openYoutubeVideo(youtubeVideoId)
            }
            else -> {
                val item = StreamItem(socialUpdate)
                // The true flag is fixed here, unlike in the click handler, where it comes from a
                // constructor argument.
                viewModel.navigator.openPostDetail(item, true)
            }
        }
    }
}
