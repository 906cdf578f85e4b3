/*
 * Handles the text confirmed in an account settings dialog: it shows progress, hides the dialog,
 * then launches a coroutine in the given scope whose block depends on caseIndex.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the dialog and starts the update of the entered value.
 */
internal class DialogTextCallback(
    private val caseIndex: Int,
    private val viewModel: SettingsAccountViewModel,
    private val scope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Index 0 picks one launched block; any other index picks the other, so an unexpected
        // index is not rejected.
        when (caseIndex) {
            0 -> {
                viewModel.showProgress()
                viewModel.hideDialog()

                scope.launch(block = SettingsAccountScreenDisplayDialogClosure4x1x1(viewModel, newValue))
            }
            else -> {
                viewModel.showProgress()
                viewModel.hideDialog()

                scope.launch(block = SettingsAccountScreenDisplayDialogClosure7x1x1(viewModel, newValue))
            }
        }
    }
}
