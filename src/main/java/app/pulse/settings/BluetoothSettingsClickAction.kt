/*
 * Opens one of two dialogs on the Bluetooth device settings screen through the presenter's view.
 * Mode 0 builds the edit max heart rate dialog from the fitness dialog factory. Any other mode
 * builds a warning prompt to confirm unlinking the device. Each dialog gets a closure bound to
 * that same settings view, so its callbacks reach the view.
 */
package app.pulse.settings

import android.view.View
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivityOnUnlinkDeviceClickedClosure
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivityShowEditMaxHeartRateDialogClosure
import velrato.android.virtuagym.pro.huxsport.R

class BluetoothSettingsClickAction(val activity: OpenBluetoothDeviceSettingsActivity, val mode: Int)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // The view is read from the presenter on each click rather than kept in a field.
                val settingsView = activity.presenter.view
                val dialog = settingsView.fitnessDialogFactory.createEditMaxHeartRateDialog()
                // The same listener serves as the dialog's general and its max heart rate listener
                val listener = OpenBluetoothDeviceSettingsActivityShowEditMaxHeartRateDialogClosure(settingsView)
                dialog.listener = listener
                dialog.maxHeartRateListener = listener
                // Both listeners are attached before show, so the dialog has them once it appears.
                dialog.show()
            }
            else -> {
                val settingsView = activity.presenter.view
                // Takes string resource ids for the title, the message, and the OK and cancel
                // button labels, in that order.
                val dialog = settingsView.dialogFactory.getPromptDialogWithTitleAndButtons(
                    R.string.warning,
                    R.string.dialog_unlink_device,
                    R.string.dialog_button_ok,
                    R.string.cancel
                )
                dialog.listener = OpenBluetoothDeviceSettingsActivityOnUnlinkDeviceClickedClosure(settingsView)
                dialog.show()
            }
        }
    }
}
