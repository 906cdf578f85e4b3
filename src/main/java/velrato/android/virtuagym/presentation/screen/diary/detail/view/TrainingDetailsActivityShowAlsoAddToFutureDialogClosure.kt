/*
 * Handles the buttons of an OK/Cancel dialog. Cancel only dismisses it. OK asks the presenter's
 * diary day interactor to change similar activities into future plan days, then shows a toast with
 * the returned count.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.app.Dialog
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R

class TrainingDetailsActivityShowAlsoAddToFutureDialogClosure(private val activity: TrainingDetailsActivity) :
    OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        with(activity.presenter) {
            // The call uses the current day together with the view's plan instance ids and workout
            // index. Its result is the number of plan days that goes into the toast.
            val subscription = diaryDayInteractor.changeSimilarActivitiesIntoFuturePlanDays(
                currentDay(),
                view.planInstanceIds,
                view.workoutIndex
            ).applySchedulers()
                .subscribeWith { planDaySize ->
                    view.showToast(R.string.activity_added_to_future_plan_days, planDaySize)
                }
            // The subscription is kept in the presenter's subscriptions. The dialog below closes
            // without waiting for the result.
            subscriptions.add(subscription)
        }

        dialog?.dismiss()
    }
}
