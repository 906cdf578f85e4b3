package app.workout.overview

import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity

/**
 * Action 0 handles the create-workout click; any other action returns the flow config from the intent.
 */
class WorkoutOverviewAction(val activity: WorkoutOverviewActivity, val action: Int) : () -> Any {
    /**
     * Returns Any so one class can serve both as a click callback and as a config getter.
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                activity.presenter.onCreateWorkoutClicked()
                Unit
            }

            else -> {
                // The cast throws if the extra is missing or of another type, so the starting
                // intent must always carry a Config.
                activity.intent.getSerializableExtra("extra_flow_data") as WorkoutOverviewActivity.Config
            }
        }
    }

}
