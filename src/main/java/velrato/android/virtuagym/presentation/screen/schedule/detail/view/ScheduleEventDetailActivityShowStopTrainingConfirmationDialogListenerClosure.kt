/*
 * Listener for the stop training confirmation sheet: the positive button stops the recording
 * session and then dismisses the sheet, and the negative button only dismisses it.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class ScheduleEventDetailActivityShowStopTrainingConfirmationDialogListenerClosure(private val activity: ScheduleEventDetailActivity) :
    BottomSheetConfirmationFragment.Listener {
    override fun onPositiveButtonClicked() {
        activity.presenter.stopRecordingSession()
        activity.confirmationSheet.dismiss()
    }

    override fun onNegativeButtonClicked() {
        activity.confirmationSheet.dismiss()
    }
}
