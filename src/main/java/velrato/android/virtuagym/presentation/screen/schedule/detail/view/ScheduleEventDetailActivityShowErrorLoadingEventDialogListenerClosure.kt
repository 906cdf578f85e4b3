/*
 * OK listener for the dialog shown when loading the event fails: it dismisses the dialog and
 * closes the screen with an animation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkDialog

class ScheduleEventDetailActivityShowErrorLoadingEventDialogListenerClosure(private val activity: ScheduleEventDetailActivity) : OkDialog.OkClickedListener {
    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.presenter.view.finishWithAnimation()
    }
}
