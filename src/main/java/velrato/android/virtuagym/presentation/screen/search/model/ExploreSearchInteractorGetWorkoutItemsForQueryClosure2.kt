package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetWorkoutItemsForQueryClosure2(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ListItem> {
        // Only the query is set on the filter. Passing false to the interactor matches the
        // non-waiting fetch used in the other groups.
        val filter = WorkoutFilter(query = query)
        val workouts =
            interactor.workoutInteractor.getFilteredWorkoutItems(filter, false)

        return interactor.buildList(workouts, ExploreSearchItemMapper(interactor, 5), ExploreSearchItemProvider(interactor, 4))
    }
}
