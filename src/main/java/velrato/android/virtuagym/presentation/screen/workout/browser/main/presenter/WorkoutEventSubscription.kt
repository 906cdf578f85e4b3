/*
 * Handles a workout event by calling the presenter's create-workout click handling.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

internal suspend fun WorkoutOverviewPresenter.handleWorkoutEvent() {
    onCreateWorkoutClicked()
}
