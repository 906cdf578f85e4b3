/*
 * Opens the detail screen for one social update through the view model's navigator when invoked;
 * as a () -> Unit it can be handed to anything that takes a no-argument callback.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

class SocialUpdateStreamAction(val viewModel: CommunityViewModel, val update: SocialUpdate, val kind: Int) : () -> Unit {

    override fun invoke() {
        // Every kind opens the social update as a stream item.
        when (kind) {
            // Kind 0 and every other value reach the same call.
            0 ->
                viewModel.navigator.openPostDetail(StreamItem(update), true)
            else ->
                viewModel.navigator.openPostDetail(StreamItem(update), true)
        }
    }
}
