package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetEventItemsForQueryClosure2(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ListItem> {
        // The event list is fetched once and cached on the interactor, so later queries filter the
        // same list without fetching again.
        if (interactor.upcomingEvents == null) {
            val events = interactor.eventExploreItemInteractor.getEvents(null, false)
            interactor.upcomingEvents = events
        }
        // Only events with an activity definition can match. The query is matched
        // case-insensitively against the activity name, search field, class description and
        // instructor names.
        val filteredEvents = interactor.upcomingEvents!!.filter {
            val activityDefinition = it.activityDefinition

            activityDefinition != null &&
                (activityDefinition.name.contains(query, ignoreCase = true) ||
                    activityDefinition.searchField.contains(query, ignoreCase = true) ||
                    it.classDescription?.contains(query, ignoreCase = true) == true ||
                    it.instructors.any { instructor -> instructor.name.contains(query, ignoreCase = true) })
        }.sortedByDescending {
            // Events whose activity name matches the query come first
            if (it.activityDefinition?.name?.contains(query, ignoreCase = true) == true) 1 else 0
        }

        return interactor.buildList(
            filteredEvents,
            ExploreSearchItemMapper(interactor, 2), ExploreSearchItemProvider(interactor, 2)
        )
    }
}
