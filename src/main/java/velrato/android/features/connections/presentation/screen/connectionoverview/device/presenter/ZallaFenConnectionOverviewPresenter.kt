/*
 * Holds the dependencies and UI references that the scanner dialog listener classes reach through
 * with(presenter): the model for bonding, user details for the coaching check, the bus for cancel
 * events, the view for messages and the two scanner dialogs they dismiss. The view and both
 * dialogs are lateinit without injection, so they must be assigned before any listener fires, or
 * the access throws. Navigation to a chosen device goes through Navigator's device settings
 * screen.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter

import android.content.Context

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog
import velrato.android.features.devices.presentation.widget.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

/**
 * Handles logic for the ZallaFen Connection Overview screen.
 */

class ZallaFenConnectionOverviewPresenter @Inject constructor() : Presenter() {

    /* Initial properties. */
    @Inject
    lateinit var model: ConnectionDeviceOverviewModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorExternalDevices: NavigatorExternalDevices

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var zallaFenBus: ZallaFenBus

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var context: Context

    /**
     * Assigned from outside; listeners use it to show the coaching info message.
     */
    lateinit var view: ConnectionOverviewActivity

    /**
     * Dismissed by the generic scanner listener after bonding; the Onyx SE dialog below is
     * dismissed by its own listener instead.
     */
    lateinit var scannerDialog: BLEDeviceScannerDialog

    lateinit var onyxSeScannerDialog: OnyxSeDeviceScannerDialog

    /**
     * Navigates to the next screen by the device class.
     */
    fun navigateToDevice(device: BluetoothDevice) {
        navigator.openDeviceSettings(device)
    }
}
