/*
 * Coroutine body that closes the open dialog on the view model and then requests the verification
 * email, always in that order; the CoroutineScope argument is unused.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenPostDetailScreenClosure5x1x1(
    private val viewModel: PostDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.dismissDialog()
        viewModel.sendVerificationEmail()
    }
}
