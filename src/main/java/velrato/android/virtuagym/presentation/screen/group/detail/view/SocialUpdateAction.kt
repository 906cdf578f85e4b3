/*
 * Ties one social update to a navigation action picked by index: index 0 opens its YouTube video,
 * and any other index opens the post detail with the update wrapped in a stream item.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

class SocialUpdateAction(
    val viewModel: GroupDetailViewModel,
    val update: SocialUpdate,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> viewModel.navigator.openYoutubeVideo(update.youtubeVideoId)
            1 -> viewModel.navigator.openPostDetail(StreamItem(update), true)
            else -> viewModel.navigator.openPostDetail(StreamItem(update), true)
        }
    }
}
