/*
 * Handles the stop-training confirmation sheet's buttons. The positive button calls the activity's
 * stopServicesAndFinish and then dismisses the sheet, while the negative button only dismisses it.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class GpsTrackerActivityShowStopTrainingConfirmationDialogListenerClosure(private val activity: GpsTrackerActivity) : BottomSheetConfirmationFragment.Listener {
    override fun onPositiveButtonClicked() {
        activity.stopServicesAndFinish()
        activity.confirmationSheet.dismiss()
    }

    override fun onNegativeButtonClicked() {
        activity.confirmationSheet.dismiss()
    }
}
