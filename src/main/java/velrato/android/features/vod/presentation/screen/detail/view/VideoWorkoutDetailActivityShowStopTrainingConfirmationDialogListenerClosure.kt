/*
 * Answers the stop training confirmation sheet. Confirming tells the presenter and then closes the
 * sheet, while declining only closes it.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class VideoWorkoutDetailActivityShowStopTrainingConfirmationDialogListenerClosure(val activity: VideoWorkoutDetailActivity) : BottomSheetConfirmationFragment.Listener {

    override fun onPositiveButtonClicked() {
        activity.presenter.onStopWorkoutConfirmationOkClicked()
        activity.confirmationFragment.dismiss()
    }

    override fun onNegativeButtonClicked() {
        activity.confirmationFragment.dismiss()
    }

}
