/*
 * Listens to the some-activities-done confirmation sheet. Each button first reports its choice,
 * primary or secondary, to the presenter and then dismisses the activity's confirmation sheet.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class TrainingDetailsActivityShowSomeActivitiesDoneConfirmationListenerClosure(private val activity: TrainingDetailsActivity) :
    BottomSheetConfirmationFragment.Listener {

    override fun onPositiveButtonClicked() {
        activity.presenter.onSomeActivitiesDonePrimaryClicked()
        activity.confirmationSheet.dismiss()
    }

    override fun onNegativeButtonClicked() {
        // The no-activities-done and stop-training listeners only dismiss on their negative
        // button. This one also informs the presenter.
        activity.presenter.onSomeActivitiesDoneSecondaryClicked()
        activity.confirmationSheet.dismiss()
    }
}
