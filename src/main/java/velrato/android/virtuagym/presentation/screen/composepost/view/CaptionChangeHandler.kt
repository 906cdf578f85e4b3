/*
 * On each caption edit, the new text goes to the text field state and then into the view model's
 * state text; the empty flag is updated last.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class CaptionChangeHandler(
    val textState: MutableState<TextFieldValue>,
    val viewModel: ComposePostViewModel,
    val isEmptyState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(changedText: String) {
        val textFieldValue = TextFieldValue(changedText)
        textState.value = textFieldValue
        viewModel.setState(
            viewModel.state.value.copy(text = changedText)
        )
        isEmptyState.value = changedText.isEmpty()
    }
}
