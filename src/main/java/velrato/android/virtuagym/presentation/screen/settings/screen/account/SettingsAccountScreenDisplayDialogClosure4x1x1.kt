/*
 * Suspend action that forwards the captured user name to the view model's user-name update; the
 * coroutine scope argument goes unused.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope

internal class SettingsAccountScreenDisplayDialogClosure4x1x1(
    private val model: SettingsAccountViewModel,
    private val userName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateUserName(userName)
    }
}
