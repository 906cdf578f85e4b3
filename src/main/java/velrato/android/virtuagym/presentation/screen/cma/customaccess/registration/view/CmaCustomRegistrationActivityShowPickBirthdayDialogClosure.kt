/*
 * Handles the OK and Cancel buttons of the birthday date-picker dialog. On OK, it stores the
 * picked date on the activity's presenter, formats it as a hyphenated date and writes the text
 * into an identifier input that expects a birthday. Cancel only cancels the dialog.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.app.Dialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog

class CmaCustomRegistrationActivityShowPickBirthdayDialogClosure(val activity: CmaCustomRegistrationActivity) : OkCancelDialog.Listener {

    /**
     * A null dialog makes this a no-op.
     */
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        (dialog as DatePickerDialog).getSelectedCalendar().time.let { date ->
            activity.presenter.apply {
                // The presenter keeps the raw Date; only the input fields get the formatted text.
                birthday = date
                // Converts the Date's epoch milliseconds into the Timestamp type that the
                // formatter takes.
                val timestamp = Timestamp.Factory.fromMillis(date.time)
                // Only the first identifier input that expects a birthday receives the picked date
                dateFormatter.formatDate(timestamp, DateFormatter.DateFormat._1970_01_01_HYPHENATED, false).let {
                    if (ClubMemberIdentifier.Type.BIRTHDAY == primaryIdentifierType) {
                        view.binding.primaryIdentifierEditText.inputText = it
                    } else if (ClubMemberIdentifier.Type.BIRTHDAY == secondaryIdentifierType) {
                        view.binding.secondaryIdentifierEditText.inputText = it
                    }
                }
            }
            // Dismissed only after the presenter and fields are updated.
            dialog.dismiss()
        }
    }
}
