/*
 * Routes a result value to one of four presenter actions, chosen by the constructor's type, and
 * casts the untyped value inside each branch. Type 0 and any unlisted type take schedule items:
 * type 0 opens the schedule screen for multi-day workouts and otherwise launches a coroutine on
 * the presenter's scope. Type 1 puts copying behind pro status, then subscribes
 * CopyWorkoutSubscriber to the copy request and stores the subscription. Type 2 closes the view as
 * deleted.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkoutInteractor
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivityShowBecomeProDialogListenerClosure
import kotlinx.coroutines.launch

class WorkoutDetailPresenterCallback(
    val it: WorkoutDetailPresenter,
    val type: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scheduleItems = value as List<UserWeight>

                if (it.result.isMultiDay) {
                    it.openScheduleScreen(scheduleItems)
                    return
                }

                it.coroutineScope.launch(block = WorkoutDetailPresenterOnScheduleButtonClickedClosure1x1(it, scheduleItems))
            }
            1 -> { // Copy the workout, unless a user without pro has to become pro first
                val duration = value as Int
                // For a non-pro user, duration 0 on a workout not marked proOnly goes on to copy;
                // duration 1, or any proOnly workout, shows the pro dialog instead.
                if (!it.userDetails.isPro() && (duration >= 1 || it.result.elraLor.proOnly)) {
                    val view: WorkoutDetailActivity = it.view
                    val listener = WorkoutDetailActivityShowBecomeProDialogListenerClosure(view)
                    val becomeProController = view.becomeProController
                    becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_CREATE, listener)
                    return
                }

                val copyWorkoutSubscriber = CopyWorkoutSubscriber(it)
                val subscription = RxJavaExtensionsUtils.subscribeWithAction(
                    RxJavaExtensionsUtils.applySchedulers(it.copyWorkoutInteractor.copyWorkout(it.result.elraLor)),
                    copyWorkoutSubscriber
                )
                // Adding the subscription to the presenter's subscriptions keeps the copy request
                // with the presenter's other subscriptions.
                it.subscriptions.add(subscription)
            }
            2 -> {
                // The cast is kept only as a type check; a value that is not an Int throws
                // ClassCastException before the view is closed.
                value as Int

                val view: WorkoutDetailActivity = it.view
                view.finishWithWorkoutDeleted()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val scheduleItems = value as List<UserWeight>
                it.openScheduleScreen(scheduleItems)
            }
        }
    }
}
