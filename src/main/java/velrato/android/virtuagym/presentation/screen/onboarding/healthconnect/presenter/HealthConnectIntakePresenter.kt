/*
 * Drives the Health Connect onboarding step. A connect request checks the SDK status and shows an
 * update prompt when the provider needs updating. Otherwise it clears the manual-disable
 * preference and asks the fragment for permissions. On resume it weighs the connection flag, the
 * granted permissions and that preference, then disables the connection or enables it and rebinds
 * the item. The lateinit view must be set before any of these calls.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.presenter

import androidx.health.connect.client.HealthConnectClient
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class HealthConnectIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    lateinit var view: HealthConnectIntakeFragment

    @Inject
    lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor

    @Inject
    lateinit var healthConnect: HealthConnect

    @Inject
    lateinit var model: ConnectionOverviewModel

    fun onHealthConnectConnectButtonClicked() {
        val sdkStatus = HealthConnectClient.getSdkStatus(model.connectionExternalOverviewModel.healthConnect.context)
        // Only the update-required status shows the prompt. Every other status, including an
        // unavailable provider, goes on to the permission request.
        if (sdkStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            view.showPromptDialog()
        } else {
            coroutineScope.launch {
                // Clearing the manual-disable flag lets the resume check re-enable the connection
                // once all permissions are granted.
                ActivitySyncCallbacks.setPreferenceBoolean(
                    VelratoAppBase.instance,
                    "health_connect.is_disabled_manually",
                    false
                )
                view.askHealthConnectPermissionsIfNeeded()
            }
        }
    }

    /** Connecting starts with the same checks as the connect button. */
    fun connect() = onHealthConnectConnectButtonClicked()

    /** Back from the permission settings, the connection follows the permissions granted there. */
    fun onResume() = checkHealthConnectPermissions()

    fun refresh() {
        view.bindHealthConnectItem()
    }

    fun checkHealthConnectPermissions() {
        coroutineScope.launch {
            // These three values are read inside the coroutine, so the decision below uses their
            // state at the time the coroutine runs.
            val isHealthConnectEnabled = healthConnect.isConnectionEnabled
            val grantedAllPermissions = healthConnectPermissionInteractor.hasGrantedAllPermissions()
            val isDisabledManually = ActivitySyncCallbacks.getPreferenceBoolean(
                VelratoAppBase.instance,
                "health_connect.is_disabled_manually",
                false
            )

            // If the connection is enabled but permissions are missing, it is switched off. If it
            // is disabled with every permission granted, it is switched on unless the user turned
            // it off manually. All other combinations leave it unchanged.
            if (isHealthConnectEnabled && !grantedAllPermissions) {
                view.disableHealthConnect(false)
            } else if (!isHealthConnectEnabled && grantedAllPermissions && !isDisabledManually) {
                HealthConnect.enable()
                // The refresh goes through the view's presenter, which rebinds the Health Connect
                // item so it shows the newly enabled state.
                view.presenter.refresh()
            }
        }
    }

    interface View
}
