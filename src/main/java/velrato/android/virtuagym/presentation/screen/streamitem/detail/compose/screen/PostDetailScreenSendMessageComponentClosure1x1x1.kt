package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

import kotlinx.coroutines.CoroutineScope

// Clears the message input and the selected images once the message was sent successfully.
internal class PostDetailScreenSendMessageComponentClosure1x1x1(
    private val state: PostDetailState,
    private val textFieldState: MutableState<TextFieldValue>,
    private val viewModel: PostDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as an effect keyed on the send result; nothing is cleared while the result is still
     * pending or failed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.postCommentApiResult is ApiResult.Success) {
            textFieldState.value = TextFieldValue(text = "")
            // Reads the current view model state rather than the captured one, so only images
            // changes and other fields updated since capture are kept.
            viewModel.setState(
                viewModel.state.value.copy(
                    images = listOf()
                )
            )
        }
    }
}
