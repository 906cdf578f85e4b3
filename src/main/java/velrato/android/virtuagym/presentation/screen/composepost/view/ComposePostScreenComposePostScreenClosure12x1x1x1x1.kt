/*
 * Runs when a post is submitted. It hides the keyboard, tracks an analytics action, marks the send
 * result as Loading and then starts the request. The tracked action is the community one when the
 * screen came from the community tab and the post-created one otherwise.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import kotlinx.coroutines.CoroutineScope

internal class ComposePostScreenComposePostScreenClosure12x1x1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ComposePostViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        val state = viewModel.state
        val isFromCommunityTab = state.value.isFromCommunityTab
        val analyticsInteractor = viewModel.analyticsInteractor
        if (isFromCommunityTab) {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_COMMUNITY_POST)
        } else {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_POST_CREATED)
        }
        // This is set before either request starts, so the Loading state shows during the upload.
        // Later reads of state.value see this copy.
        viewModel.setState(state.value.copy(sendMessageApiResult = ApiResult.Loading))
        // Images are uploaded first only when some exist and the option is not POST_TO_MY_FRIEND.
        // In both other branches the post is sent with an empty list.
        if (state.value.images.isNotEmpty()) {
            if (state.value.postOption != ComposePostState.ComposePostOptions.POST_TO_MY_FRIEND) {
                viewModel.uploadImagesAndPostApiRequest()
            } else {
                viewModel.uploadPostApiRequest(emptyList())
            }
        } else {
            viewModel.uploadPostApiRequest(emptyList())
        }
    }
}
