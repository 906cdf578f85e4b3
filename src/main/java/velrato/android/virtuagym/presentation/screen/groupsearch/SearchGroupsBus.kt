/*
 * Carries group search events through two shared flows kept in the companion object, so every bus
 * instance publishes to and reads from the same streams.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.virtuagym.presentation.screen.groupsearch.model.SearchGroupsItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchGroupsBus @Inject constructor() : CoroutineBus() {
    /** Publishes a new search query; the groups list reloads its first page for it. */
    fun publishSearchGroupsResult(query: String) = publish(searchGroupsResults, query)

    companion object {
        val searchGroupsResults: MutableSharedFlow<String> = createSharedFlow<String>()
        // The group search presenter collects these to return or open the tapped group.
        val searchGroupsItemClicks: MutableSharedFlow<SearchGroupsItem> = createSharedFlow<SearchGroupsItem>()
    }
}
