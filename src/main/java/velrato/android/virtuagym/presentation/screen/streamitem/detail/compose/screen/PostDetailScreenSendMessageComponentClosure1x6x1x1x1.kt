/*
 * Coroutine body that submits the text fixed at construction through the view model's
 * submitMessage; the scope it receives is not used.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenSendMessageComponentClosure1x6x1x1x1(
    private val viewModel: PostDetailViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitMessage(text)
    }
}
