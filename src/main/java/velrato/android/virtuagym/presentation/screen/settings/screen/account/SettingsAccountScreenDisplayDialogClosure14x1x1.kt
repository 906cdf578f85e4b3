/*
 * Suspend action that forwards the captured first and last names, in that order, to the view
 * model's full-name update.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope

internal class SettingsAccountScreenDisplayDialogClosure14x1x1(
    private val model: SettingsAccountViewModel,
    private val firstName: String,
    private val lastName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateFullName(firstName, lastName)
    }
}
