/*
 * Handles an OK/Cancel dialog. Cancel dismisses it. OK removes similar activities from future plan
 * days through the presenter's interactor and then dismisses it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.app.Dialog
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R

class TrainingDetailsActivityShowRemoveSimilarActivitiesFromFuturePlanDaysDialogClosure(
    private val activity: TrainingDetailsActivity
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        with(activity.presenter) {
            // On success, a toast shows the number of plan days the interactor returns. An error
            // goes to the presenter's handleError instead.
            val subscription = futurePlanDayRemoveInteractor
                .removeSimilarActivitiesFromFuturePlanDays()
                .applySchedulers()
                .subscribe(
                    { planDaySize ->
                        view.showToast(R.string.activity_removed_from_future_plan_days, planDaySize)
                    },
                    { error -> handleError(error) }
                )
            // The subscription is kept in the presenter's subscriptions. The dialog is dismissed
            // right away rather than when the removal completes.
            subscriptions.add(subscription)
        }
        dialog?.dismiss()
    }
}
