/*
 * Answers the delete-plan confirmation dialog: OK notifies the activity's presenter and then
 * dismisses, cancel only dismisses, and a null dialog is tolerated.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class WorkoutHistoryActivityShowConfirmationToDeletePlanDialogClosure(val activity: WorkoutHistoryActivity) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        activity.presenter.onConfirmationDialogOkClicked()
        dialog?.dismiss()
    }
}
