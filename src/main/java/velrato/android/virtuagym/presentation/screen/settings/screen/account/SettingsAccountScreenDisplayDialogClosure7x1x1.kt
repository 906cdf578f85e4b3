/*
 * Suspend action that forwards the captured e-mail string to the view model's e-mail update,
 * ignoring the coroutine scope it receives.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope

internal class SettingsAccountScreenDisplayDialogClosure7x1x1(
    private val model: SettingsAccountViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateEmail(email)
    }
}
