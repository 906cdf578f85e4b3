/*
 * Answers the notification permission prompt from WorkoutDetailActivity: OK dismisses the prompt
 * and requests the permission, scheduling through the presenter in the first callback and showing
 * the become-pro message for missing notification permission in the second.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.app.Dialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.BecomeProMessageType

class WorkoutDetailActivityShowNotificationPermissionDialogClosure(private val activity: WorkoutDetailActivity) : OkCancelDialog.Listener {
    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.permissionRequester.requestNotificationPermission(
            activity.applicationContext,
            {
                activity.presenter.onScheduleButtonClicked()
            },
            {
                activity.becomeProController.showDialogForMessageType(
                    BecomeProMessageType.NO_NOTIFICATION_PERMISSION
                )
            }
        )
    }

    /**
     * Cancel stores "permanently_denied" under "notification_permission" in the app preferences
     * and then schedules anyway.
     */
    override fun onCancelClicked(dialog: Dialog?) {
        val presenter = activity.presenter
        val preferences = VelratoAppBase.getPrefs()
        preferences.putString(
            "notification_permission",
            "permanently_denied"
        )
        presenter.onScheduleButtonClicked()
    }
}
