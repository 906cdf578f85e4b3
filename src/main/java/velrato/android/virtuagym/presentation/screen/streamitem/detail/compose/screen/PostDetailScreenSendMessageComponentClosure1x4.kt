/*
 * Composable content that renders InputImageTopPart for the view model it was built with and holds
 * no state of its own.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.runtime.Composable

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

internal class PostDetailScreenSendMessageComponentClosure1x4(
    private val viewModel: PostDetailViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InputImageTopPart(viewModel)
    }
}
