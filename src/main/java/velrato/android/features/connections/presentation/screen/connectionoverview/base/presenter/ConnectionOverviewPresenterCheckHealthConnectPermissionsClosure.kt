/*
 * Reconciles the Health Connect connection with the permission state when run in a coroutine. It
 * reads three flags once, then either turns the connection off through the view or enables it and
 * rebuilds the list.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter

import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import kotlinx.coroutines.CoroutineScope

internal class ConnectionOverviewPresenterCheckHealthConnectPermissionsClosure(
    private val presenter: ConnectionOverviewPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wasConnected = presenter.healthConnect.isConnectionEnabled
        val hasPermission = presenter.healthConnectPermissionInteractor.hasPermissions()
        // Manual disabling blocks re-enabling even when permission is granted. If the connection
        // is enabled and permission is still held, nothing happens.
        val isDisabledManually = presenter.healthConnect.isDisabledManually()
        if (wasConnected && !hasPermission) {
            // Connection is enabled but the permissions are missing.
            presenter.view.disableHealthConnect(false)
        } else if (!wasConnected && hasPermission && !isDisabledManually) {
            // Permissions are granted while the connection is not enabled.
            val view = presenter.view
            HealthConnect.enable()
            view.presenter.updateListItems()
        }
    }
}
