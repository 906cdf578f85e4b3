/*
 * Handles the OK and Cancel buttons of a date picker dialog: OK passes the chosen date to the
 * editor activity's presenter as the birthday, moves focus to the birthday field's focus target,
 * then dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import java.util.Calendar

class BirthdayPickerDialogListener(
    private val activity: ProfessionalProfileEditorActivity
) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        // Smart-casts the dialog for the rest of the method, so any other dialog type, or null,
        // throws here before anything is set.
        dialog as DatePickerDialog

        val calendar: Calendar = dialog.getSelectedCalendar()
        with(activity.presenter) {
            setBirthday(calendar)
            view.binding.birthdayFocusTarget.requestFocus()
        }

        dialog.dismiss()
    }
}
