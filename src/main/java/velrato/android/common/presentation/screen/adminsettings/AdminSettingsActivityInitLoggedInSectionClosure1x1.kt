/*
 * Coroutine block for the switch-back button; it calls logInAsUser with 0, so no act-as id is
 * stored.
 */
package velrato.android.common.presentation.screen.adminsettings

import kotlinx.coroutines.CoroutineScope

internal class AdminSettingsActivityInitLoggedInSectionClosure1x1(
        private val activity: AdminSettingsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.logInAsUser(0)
    }
}
