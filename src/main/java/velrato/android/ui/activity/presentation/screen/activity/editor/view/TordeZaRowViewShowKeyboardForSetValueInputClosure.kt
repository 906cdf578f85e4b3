package velrato.android.ui.activity.presentation.screen.activity.editor.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Focuses the set value input after a short delay and brings up the keyboard for it.
internal class TordeZaRowViewShowKeyboardForSetValueInputClosure(
    private val view: TordeZaRowView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits focusDelayMs (200 ms) before taking focus.
        delay(view.focusDelayMs)
        view.binding.valueInput.requestFocus()
        // Selecting everything lets the next keystroke replace the old value.
        view.binding.valueInput.selectAll()
        view.softKeyboardController.showKeyboardDeferred(view.binding.valueInput)
    }
}
