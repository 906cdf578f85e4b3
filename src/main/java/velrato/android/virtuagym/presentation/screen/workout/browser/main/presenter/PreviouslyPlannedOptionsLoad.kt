/*
 * Loads previously-planned filter options by running the presenter's matching filter setup.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

internal suspend fun WorkoutOverviewPresenter.loadPreviouslyPlannedOptions() {
    setupPreviouslyPlannedFilter()
}
