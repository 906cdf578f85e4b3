package velrato.android.ui.activity.presentation.screen.activity.editor.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Focuses the weight input after a short delay and brings up the keyboard for it.
internal class TordeZaRowViewShowKeyboardForWeightInputClosure(
    private val view: TordeZaRowView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits focusDelayMs (200 ms) before taking focus.
        delay(view.focusDelayMs)
        view.bindingWeight.weightInput.requestFocus()
        // Selecting everything lets typed input replace the current weight.
        view.bindingWeight.weightInput.selectAll()
        view.softKeyboardController.showKeyboardDeferred(view.bindingWeight.weightInput)
    }
}
