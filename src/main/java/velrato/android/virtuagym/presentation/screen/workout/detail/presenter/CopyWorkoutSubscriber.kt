/*
 * Handles the workout copy emitted by the copy request. It reads the copy's local id and the
 * view's selected date, closes the current screen without animation, and then opens the detail
 * screen for the copy, the second time with the custom-plan message.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.virtuagym.pro.huxsport.R
import rx.functions.Action1

class CopyWorkoutSubscriber(val it: WorkoutDetailPresenter) : Action1<ElraLor?> {

    override fun call(newWorkout: ElraLor?) {
        // The copy and its local id must exist here; a null throws.
        val workoutLocalId = newWorkout!!.localId!!

        val selectedDateMillis = it.view.selectedDate
        val navigationController = it.navigator

        navigationController.activity.finish()
        // Passing 0 for both animations makes the current screen close with no visible transition.
        navigationController.activity.overridePendingTransition(0, 0)

        it.navigator.openWorkoutDetail(workoutLocalId, selectedDateMillis, null)
        it.navigator.openWorkoutDetailWithMessage(workoutLocalId, selectedDateMillis,
            messageResId = R.string.workout_available_custom_plan)
    }
}
