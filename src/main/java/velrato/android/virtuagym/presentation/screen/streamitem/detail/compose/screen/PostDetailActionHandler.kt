/*
 * Routes post-detail actions to navigation or on-screen messages. The action code picks the route,
 * and the untyped value is cast to the type that route expects.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R

class PostDetailActionHandler(
    val viewModel: PostDetailViewModel,
    val action: Int,
) : (Any?) -> Unit {

    /**
     * The runtime type of value must match action: String for 0 and 3, Int for 1 and any other
     * code, SocialUpdate for 2. A mismatch throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val link = value as String
                // The page opens only when there is a connection and the link is not blank. If
                // either check fails, the no_internet string is shown instead.
                if (viewModel.networkDetector.isConnected() && link.isNotBlank()) {
                    viewModel.navigator.openWebPageWithoutTitle(link)
                } else {
                    viewModel.showMessage(viewModel.activity.getString(R.string.no_internet))
                }
            }
            1 -> {
                viewModel.navigator.openUserProfile(value as Int)
            }
            2 -> {
                viewModel.navigator.openPostDetail(StreamItem(value as SocialUpdate), false)
            }
            3 -> {
                viewModel.showMessage(value as String)
            }
            else -> {
                viewModel.navigator.openUserProfile(value as Int)
            }
        }
    }
}
