/*
 * Listens to the max heart rate edit dialog. OK re-reads the stored profile maximum into the
 * screen and then dismisses. Cancel cancels the dialog. Both handlers need a non-null dialog.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class OpenBluetoothDeviceSettingsActivityShowEditMaxHeartRateDialogClosure(
    private val activity: OpenBluetoothDeviceSettingsActivity
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog!!.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        activity.presenter.view.showMaxHeartRate(activity.presenter.userDetails.profileMaxHeartRate)
        dialog!!.dismiss()
    }
}
