package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the dialog and starts the update of the first and last name.
 */
internal class FullNameConfirmListener(
    private val viewModel: SettingsAccountViewModel,
    private val scope: CoroutineScope
) : (String, String) -> Unit {
    /**
     * Hides the open dialog and launches the name update in the given scope, so the dialog closes
     * before the update finishes.
     */
    override fun invoke(firstName: String, lastName: String) {
        viewModel.showProgress()
        viewModel.hideDialog()

        scope.launch(block = SettingsAccountScreenDisplayDialogClosure14x1x1(viewModel, firstName, lastName))
    }
}
