/*
 * Handles the buttons of the birthday date picker: Cancel only cancels the dialog, while OK passes
 * the picked date to the fragment's setBirthDate and then dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog

class BirthdayDialogListener(private val fragment: ClientBasicInfoFragment) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        // The cast fails for any dialog other than a DatePickerDialog, including null.
        val theDialog = dialog as DatePickerDialog
        val date = theDialog.getSelectedCalendar().time
        fragment.setBirthDate(date)

        theDialog.dismiss()
    }
}
