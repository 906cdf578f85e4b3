/*
 * Suspend action that calls the success callback when the captured state shows a finished e-mail
 * change.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope

/** Reports a successful e-mail change once and resets the flag. */
internal class SettingsAccountScreenSettingsAccountScreenClosure2x1(
    private val state: SettingsAccountState,
    private val onSuccess: () -> Unit,
    private val model: SettingsAccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isEmailChangeSuccess) {
            onSuccess()
            // Resets from the model's current state rather than the captured snapshot, keeping
            // fields changed since.
            model.setState(model.state.value.copy(isEmailChangeSuccess = false))
        }
    }
}
