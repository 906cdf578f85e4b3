/*
 * Handles the buttons of the location-enabling dialog: after the base listener's handling, cancel
 * clears the bottom sheet content's scanning flag and OK sets it, so scanning follows the user's
 * choice.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog

class DeviceConnectionBottomSheetContentShowRequestLocationEnabledDialogClosure(
    private val content: DeviceConnectionBottomSheetContent,
) : RequestLocationEnabledDialog.Listener() {

    override fun onCancelClicked(dialog: Dialog?) {
        super.onCancelClicked(dialog)
        content.isScanning = false
    }

    override fun onOkClicked(dialog: Dialog?) {
        super.onOkClicked(dialog)
        content.isScanning = true
    }
}
