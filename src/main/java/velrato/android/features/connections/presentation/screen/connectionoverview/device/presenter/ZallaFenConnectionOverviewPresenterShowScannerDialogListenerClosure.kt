/*
 * Runs when a result in the generic scanner dialog is tapped: bonds the item for the constructor's
 * device, dismisses scannerDialog, then shows the coaching message or navigates to device
 * settings.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter

import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerResultsAdapter
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Handles UI events for the scanner dialog
 */
class ZallaFenConnectionOverviewPresenterShowScannerDialogListenerClosure(private val presenter: ZallaFenConnectionOverviewPresenter, private val device: BluetoothDevice) : BLEDeviceScannerResultsAdapter.Listener {

    override fun onDeviceClicked(item: DeviceItem) {
        with(presenter) {
            model.bondDevice(device = device, item = item)
            scannerDialog.dismiss()
            // Here the check is for ZallaFenOnyx; for example, a coaching user with a
            // ZallaFenOnyxSe device, or any non-coaching user, falls through to navigateToDevice.
            if (userDetails.hasCoachingFeatures() && device is ZallaFenOnyx) {
                view.showMessageDialog(R.string.neo_health_onyx_coach_info, R.string.info)
            }
            else {
                navigateToDevice(device)
            }
        }
    }
}
