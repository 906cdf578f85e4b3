/*
 * A suspending effect that puts the can-not-post-image warning into the view model's message when
 * the user may not post images but has some selected; otherwise it does nothing.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class ComposePostScreenComposePostScreenClosure1x1(
    private val state: ComposePostState,
    private val viewModel: ComposePostViewModel,
    private val activity: ComposePostActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.canUserPostImage && state.images.isNotEmpty()) {
            viewModel.updateMessage(activity.resources.getString(R.string.can_not_post_image_warning))
        }
    }
}
