/*
 * Searches workouts for a query through the workout preview interactor. Every item it returns
 * becomes part of one search group's list items, since no page size is set here. The header is
 * given 5 and the mapper 4.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetWorkoutItemsForQueryClosure(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = WorkoutFilter(searchQuery = query)
        val workouts =
            interactor.workoutPreviewRetrieveInteractor.getFilteredWorkoutItems(filter, false)

        return interactor.buildList(workouts, ExploreSearchHeaderInvoker(interactor, 5), ExploreSearchResultMapper(interactor, 4))
    }
}
