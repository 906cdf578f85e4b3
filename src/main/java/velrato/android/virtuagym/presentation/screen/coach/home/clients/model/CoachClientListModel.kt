/*
 * Supplies paged lists of a coach's clients for the user's club, loaded from the repository in
 * pages of 30 with the current search text and sort order. Both public flows go through
 * createPagerFlow, which fixes the sort order from saved preferences on first use and builds a
 * Pager whose factory stores each new paging source in pagingSource. The selectable flow also
 * drops clients without a user id and marks the items held in the shared selection interactor,
 * which deselectItem edits. searchQuery and currentSortQuery are read when each page loads, so
 * changes to them apply from the next page loaded.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.adapter.DatabasePagingSource
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CoachClientListModel @Inject constructor() {

    @Inject
    lateinit var repository: CoachClientRepository

    @Inject
    lateinit var dataMapper: CoachClientDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachClientSelectInteractor: CoachClientSelectInteractor

    /**
     * Read on every page load; null is passed on to the repository as it is.
     */
    var searchQuery: String? = null
    /**
     * ensureSortingOptions sets this from preferences only while it is uninitialized, so a value
     * assigned before the first flow is built is kept.
     */
    lateinit var currentSortQuery: SortingOptions
    /**
     * Replaced by each source the Pager's factory creates, and uninitialized until a flow is first
     * collected.
     */
    lateinit var pagingSource: DatabasePagingSource<CoachClientListItem>

    /**
     * technicalName is both the sort key sent to the repository and the stored preference string
     * that ensureSortingOptions matches against.
     */
    enum class SortingOptions(val technicalName: String) {
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        LAST_ONLINE("last_online"),
        BIRTHDAY("birthday"),
    }

    /**
     * Loads one page for the user's club at the given offset and limit and wraps each repository
     * row in a CoachClientListItem; the search text comes from searchQuery, the sort order from
     * the parameter.
     */
    suspend fun getItemsAsync(offset: Int, limit: Int, sortOptions: SortingOptions): List<CoachClientListItem> {
        val clubId = userDetails.getClubId()
        return repository.findByQueryForClubAsync(clubId, searchQuery, sortOptions.technicalName, offset, limit)
            .map(::CoachClientListItem)
    }

    fun getSelectableClientListItemsFlow(): Flow<PagingData<CoachClientListItem>> {
        return createPagerFlow { offset, limit ->
            val items: List<CoachClientListItem> = getItemsAsync(offset, limit, currentSortQuery)
            // Read once per page, so selection changes made before a page loads show in that
            // page's isSelected flags.
            val selectedIds = coachClientSelectInteractor.selectedClients.map { it.clientId }
            // Filtering after the fetch can leave a page short: a 30-row page with 4 clients
            // lacking a user id yields 26 items.
            items.filter { it.coachClient.hasUserId() }.onEach { it.isSelected = it.clientId in selectedIds }
        }
    }

    fun getAllClientListItemsFlow(): Flow<PagingData<CoachClientListItem>> {
        return createPagerFlow { offset, limit ->
            getItemsAsync(offset, limit, currentSortQuery)
        }
    }

    private fun createPagerFlow(getItems: suspend (offset: Int, limit: Int) -> List<CoachClientListItem>): Flow<PagingData<CoachClientListItem>> {
        // Must run before any page loads, because the page lambdas read the lateinit
        // currentSortQuery.
        ensureSortingOptions()

        return Pager(
            config = PagingConfig(pageSize = 30, enablePlaceholders = false),
            pagingSourceFactory = { DatabasePagingSource(30, getItems).also { pagingSource = it } },
        ).flow
    }

    private fun ensureSortingOptions() {
        if (!::currentSortQuery.isInitialized) {
            // Any stored value that matches none of the first three names falls back to BIRTHDAY.
            currentSortQuery = when (VelratoAppBase.prefs.clientSortOption) {
                SortingOptions.FIRST_NAME.technicalName -> SortingOptions.FIRST_NAME
                SortingOptions.LAST_NAME.technicalName -> SortingOptions.LAST_NAME
                SortingOptions.LAST_ONLINE.technicalName -> SortingOptions.LAST_ONLINE
                else -> SortingOptions.BIRTHDAY
            }
        }
    }

    /** The client selection, under the name the select-client screen reads it by. */
    val selectInteractor: CoachClientSelectInteractor
        get() = coachClientSelectInteractor

    /**
     * Same effect as deselectItem.
     */
    fun deselectClient(item: CoachClientListItem) = deselectItem(item)

    fun deselectItem(item: CoachClientListItem) {
        coachClientSelectInteractor.apply {
            item.isSelected = false
            // Builds a new set without every entry whose clientId matches and assigns it back,
            // instead of removing from the old set.
            selectedClients = selectedClients.asSequence().filter { it.clientId != item.clientId }.toMutableSet()
        }
    }

    companion object
}
