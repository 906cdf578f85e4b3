package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun WorkoutOverviewPresenter.loadInitialWorkouts(scope: CoroutineScope) {
    // Goal options load before the parallel jobs start.
    setupGoalFilter()
    // The remaining options are loaded in parallel before the filters are applied
    listOf(scope.async { setupDurationFilter() }, scope.async { setupSelmeRo() }, scope.async { setupLevelFilter() }, scope.async { loadPreviouslyPlannedOptions() }, scope.async { loadCreatorOptions() }).awaitAll()
    updateFilters()
}
