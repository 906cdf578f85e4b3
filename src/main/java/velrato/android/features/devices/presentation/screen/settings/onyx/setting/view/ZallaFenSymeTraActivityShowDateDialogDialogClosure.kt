/*
 * On OK, casts the dialog to DatePickerDialog, publishes its selected Calendar on the settings
 * bus's birthdayUpdates channel and then dismisses it. Cancel just dismisses. The cast throws if
 * any other dialog type is passed.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.app.Dialog
import velrato.android.common.data.CoroutineBus
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog

class ZallaFenSymeTraActivityShowDateDialogDialogClosure(val activity: ZallaFenSymeTraActivity) :
    OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        with(activity.presenter) {
            val datePickerDialog = dialog as DatePickerDialog
            CoroutineBus.publish(settingsBus.birthdayUpdates, datePickerDialog.getSelectedCalendar(), null)
            datePickerDialog.dismiss()
        }
    }
}
