/*
 * Listens to the no-activities-done confirmation sheet. The positive button reports to the
 * presenter and then dismisses the activity's confirmation sheet. The negative button only
 * dismisses the sheet.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class TrainingDetailsActivityShowNoActivitiesDoneConfirmationListenerClosure(private val activity: TrainingDetailsActivity) :
    BottomSheetConfirmationFragment.Listener {

    override fun onPositiveButtonClicked() {
        activity.presenter.onNoActivitiesDonePrimaryClicked()
        activity.confirmationSheet.dismiss()
    }

    override fun onNegativeButtonClicked() {
        activity.confirmationSheet.dismiss()
    }
}
