/*
 * Revokes Health Connect permissions through the injected interactor. It then writes the
 * connection flag back to false and the last sync time back to zero in the app's preferences.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import javax.inject.Inject

class UserHealthConnectCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor

    suspend fun cleanHealthConnectRelatedData() {
        // The preference resets below run only after this call returns without throwing.
        healthConnectPermissionInteractor.revokePermissions(false)

        // Reset connection preferences
        VelratoAppBase.prefs.setBoolean("health_connect.connection_enabled", false)
        VelratoAppBase.prefs.setLong(0, "health_connect.last_sync")
    }
}
