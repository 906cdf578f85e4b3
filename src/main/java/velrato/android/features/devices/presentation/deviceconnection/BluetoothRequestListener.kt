/*
 * Records the user's answer to the enable-Bluetooth dialog on the bottom sheet content. OK sets
 * isScanRequested and Cancel clears it, in each case after the base listener's own handling has
 * run.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog

class BluetoothRequestListener(private val content: DeviceConnectionBottomSheetContent) : RequestBluetoothEnabledDialog.Listener() {

    override fun onCancelClicked(dialog: Dialog?) {
        super.onCancelClicked(dialog)
        content.isScanRequested = false
    }

    override fun onOkClicked(dialog: Dialog?) {
        super.onOkClicked(dialog)
        content.isScanRequested = true
    }
}
