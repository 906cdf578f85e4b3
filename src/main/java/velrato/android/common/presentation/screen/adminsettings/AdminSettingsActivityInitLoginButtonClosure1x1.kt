/*
 * Coroutine block for the login button; it calls logInAsUser with the parsed id, or with 0 when
 * the field held no number, and in that case no act-as id is stored.
 */
package velrato.android.common.presentation.screen.adminsettings

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class AdminSettingsActivityInitLoginButtonClosure1x1(
        private val activity: AdminSettingsActivity,
        private val userId: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.logInAsUser(userId.get() ?: 0)
    }
}
