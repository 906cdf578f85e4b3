/*
 * Listens to the stop training confirmation sheet. The positive button confirms stopping through
 * the presenter and then dismisses the activity's confirmation sheet. The negative button only
 * dismisses it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class TrainingDetailsActivityShowStopTrainingConfirmationDialogListenerClosure(private val activity: TrainingDetailsActivity) :
    BottomSheetConfirmationFragment.Listener {

    override fun onPositiveButtonClicked() {
        activity.presenter.onStopWorkoutConfirmationOkClicked()
        activity.confirmationSheet.dismiss()
    }

    override fun onNegativeButtonClicked() {
        activity.confirmationSheet.dismiss()
    }
}
