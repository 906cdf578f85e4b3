package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.virtuagym.pro.huxsport.R
import rx.functions.Action1

class CopyWorkoutSubscriber(val it: WorkoutDetailPresenter) : Action1<ElraLor> {

    override fun call(newWorkout: ElraLor) {
        // The copy must already have a local id here; a null id throws.
        val workoutLocalId = newWorkout.localId!!

        val selectedDateMillis = it.view.getSelectedDate()
        val navigationController = it.navigationController

        // Finishing the current screen with no transition animation makes the copy's detail screen
        // replace it without a visible close.
        navigationController.finishActivity()
        navigationController.activity.overridePendingTransition(0, 0)

        it.navigationController.openWorkoutDetail(workoutLocalId, selectedDateMillis, null)
        it.navigationController.openWorkoutDetailWithMessage(workoutLocalId, selectedDateMillis,
            messageResId = R.string.workout_available_custom_plan)
    }
}
