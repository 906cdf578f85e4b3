/*
 * Listener for the leave confirmation: cancel only dismisses the dialog, and OK dismisses it and
 * then cancels the event with a null argument.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ScheduleEventDetailActivityShowLeaveConfirmationDialogClosure(private val activity: ScheduleEventDetailActivity) :
    OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.presenter.cancelEvent(null)
    }
}
