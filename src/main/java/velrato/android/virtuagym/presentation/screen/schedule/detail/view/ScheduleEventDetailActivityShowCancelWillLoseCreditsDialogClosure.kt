/*
 * Listener for the dialog warning that cancelling will lose credits. Both buttons dismiss the
 * dialog first.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ScheduleEventDetailActivityShowCancelWillLoseCreditsDialogClosure(private val activity: ScheduleEventDetailActivity) :
    OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        // If the play menu is visible, the event is cancelled with no reason; otherwise the reason
        // picker is shown.
        if (activity.playMenuVisible) {
            activity.presenter.cancelEvent(null)
        } else {
            activity.presenter.view.showCancelReasonPicker()
        }
    }
}
