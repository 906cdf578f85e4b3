package velrato.android.virtuagym.presentation.screen.groupsearch

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.virtuagym.presentation.screen.groupsearch.model.SearchGroupsItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The flows live in the companion object, so every injected bus instance publishes to and reads
 * from the same streams.
 */
class SearchGroupsBus @Inject constructor() : CoroutineBus() {
    companion object {
        val searchGroupsResults: MutableSharedFlow<List<SearchGroupsItem>> = createSharedFlow<List<SearchGroupsItem>>()
        val searchGroupsItemClicks: MutableSharedFlow<SearchGroupsItem> = createSharedFlow<SearchGroupsItem>()
    }
}
