/*
 * Handles one UI input callback according to kind. Kind 0 casts the value to a page index and
 * launches a coroutine in the holder scope against the pager state. Any other kind treats holder
 * as the text field state and state as the view model. Each branch casts its arguments unchecked,
 * so arguments that do not match the kind throw ClassCastException only when invoke runs.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0: scrolls the pager to the given page; otherwise stores the typed comment (at most 140 characters).
class CreditDetailInputHandler(
    val kind: Int,
    val holder: Any,
    val state: Any,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val page = value as Int
                (holder as CoroutineScope).launch(
                    block = CreditDetailScreenCreditDetailScreenScrollToPageClosure(state as PagerState, page),
                )
            }
            else -> {
                val newText = value as TextFieldValue
                // A 140-character edit is accepted, but a 141-character edit is dropped, so the
                // field keeps its previous text and the view model is left unchanged.
                if (newText.text.length <= 140) {
                    @Suppress("UNCHECKED_CAST")
                    val stateHolder = holder as MutableState<TextFieldValue>
                    stateHolder.value = newText.copy(text = newText.text)
                    // The note is read back from the holder after the write, so the view model
                    // receives exactly the text the field now shows.
                    val text = stateHolder.value.text
                    val viewModel = state as CreditDetailViewModel
                    viewModel.setState(
                        viewModel.state.value.copy(creditNote = text),
                    )
                }
            }
        }
    }
}
