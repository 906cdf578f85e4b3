/*
 * Rewrites the shared text state's selection on each focus change, either selecting the whole text
 * or placing the cursor after the last character.
 */
package velrato.android.compose.edittext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlin.jvm.internal.Ref

class FocusSelectHandler(
    private val textState: MutableState<TextFieldValue>,
    private val selectAllOnFocus: Boolean,
    private val selectionApplied: Ref.BooleanRef
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val currentState = textState.value
        // Select-all needs focus, the flag and non-blank text, so "abc" gives TextRange(0, 3);
        // losing focus with "abc" gives a collapsed TextRange(3).
        textState.value = if (focusState.isFocused && selectAllOnFocus && currentState.text.isNotBlank()) {
            selectionApplied.element = true
            currentState.copy(selection = TextRange(0, currentState.text.length))
        } else {
            // Otherwise place the cursor at the end of the text
            currentState.copy(selection = TextRange(currentState.text.length))
        }
    }
}
