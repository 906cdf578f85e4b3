/*
 * Listens to the unlink confirmation dialog. Cancel only closes the dialog. OK closes it,
 * disconnects the presenter's current device, and then finishes the activity. Both handlers accept
 * a null dialog.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class OpenBluetoothDeviceSettingsActivityOnUnlinkDeviceClickedClosure(
    private val activity: OpenBluetoothDeviceSettingsActivity
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.presenter.bluetoothDeviceBondInteractor.disconnect(activity.presenter.connectedDevice)
        activity.presenter.view.finish()
    }
}
