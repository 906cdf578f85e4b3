/*
 * Turns the schedule events matching a search query into the list items of one search group. The
 * events are fetched once and cached in the interactor's scheduleEvents, so every later query
 * filters that same cached list before handing the matches to buildList.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetEventItemsForQueryClosure(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        // Only null triggers the fetch, so a cached empty list is never loaded again.
        if (interactor.scheduleEvents == null) {
            val events = interactor.eventExploreItemInteractor.getEvents(null, false)
            interactor.scheduleEvents = events
        }
        val filteredEvents = interactor.scheduleEvents!!.filter {
            val activityDefinition = it.activityDefinition

            // An event without an activity definition never matches, and a null description counts
            // as no match. An empty query matches every other event, since every string contains
            // the empty one.
            activityDefinition != null &&
                (activityDefinition.name.contains(query, ignoreCase = true) ||
                    activityDefinition.searchField.contains(query, ignoreCase = true) ||
                    activityDefinition.description?.contains(query, ignoreCase = true) == true ||
                    it.instructors.any { instructor -> instructor.name.contains(query, ignoreCase = true) })
        }.sortedByDescending {
            // Events whose activity name matches the query come first
            if (it.activityDefinition?.name?.contains(query, ignoreCase = true) == true) 1 else 0
        }

        return interactor.buildList(
            filteredEvents,
            ExploreSearchHeaderInvoker(interactor, 2), ExploreSearchResultMapper(interactor, 2)
        )
    }
}
