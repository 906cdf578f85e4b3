package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.ClubScheduleType
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteForClubOlderThan
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteForClubWithType
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interacts with the DB to retrieve, delete and insert recent search items for the given context
 */
class RecentSearchInteractor @Inject constructor() {

    @Inject
    lateinit var repository: RecentSearchRepository
    @Inject
    lateinit var dataMapper: RecentSearchDataMapper
    @Inject
    lateinit var mapper: RecentSearchMapper
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Inserts a new Recent Searched Item within the limit of 10 items.
     * If the limit is reached, the oldest entry is deleted.
     */
    suspend fun addNewWithinLimit(list: MutableList<RecentSearchItem>, item: ExploreSearchListResultItem): Boolean {

        // The limit only triggers at exactly 10; the list comes from getClubRecentItems, which
        // loads at most 10 items, and excluded types are removed before it arrives here.
        if (list.size == 10) {

            // we've reached the limit when inserting a new item, hence we delete the oldest
            val oldest = list.takeLast(2).first()
            // Deletes every entry of this club with a timestamp older than the second-to-last
            // item's, so the count drops below 10 before the insert.
            val deleteForClubOlderThan = DeleteForClubOlderThan(userDetails.clubId, oldest.timestamp)
            deleteForClubOlderThan.executeSuspend()
        }

        val recentSearchItem = mapper.map(item)
        val insertRecentSearches = InsertRecentSearches(listOf(recentSearchItem))
        // The database operation component fills the operation's mappers before it runs.
        DaggerDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build().injectInsertRecentSearches(insertRecentSearches)
        // True when the insert reports more than zero affected rows.
        return insertRecentSearches.executeSuspend() > DEFAULT_ZERO

    }

    /**
     * Retrieves all the recent search items of the club with type NOT in excluded types list.
     */
    suspend fun getClubRecentItems(): MutableList<RecentSearchItem> {

        // Loads at most 10 items; the exclusion filtering below can leave fewer.
        val items = repository.getItems(limit = 10).toMutableList()

        // only those items which are not excluded are considered valid
        val excludedTypes = mutableSetOf<ExploreSearchListResultItem.ResultType>()

        // specific features
        if (clubFeatures.scheduleType != ClubScheduleType.FIXED) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.FIXED_SCHEDULE_CLASS)
        }
        if (!clubFeatures.isFlexibleSchedule) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.FLEXIBLE_SCHEDULE_CLASS)
        }
        if (!clubFeatures.isVideoWorkoutsEnabled) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB)
        }
        // Video-on-demand items are excluded only when the user has a primary club whose features
        // lack fitness on demand.
        if (userDetails.hasPrimaryClub() && !clubFeatures.isFitnessOnDemandEnabled) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD)
        }
        if (!clubFeatures.hasAnyPlanFeature) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.WORKOUT)
        }
        if (!clubFeatures.isActivityCalendarEnabled) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.ACTIVITY)
        }
        if (!clubFeatures.isChallengesEnabled) {
            excludedTypes.add(ExploreSearchListResultItem.ResultType.CHALLENGE)
        }

        // removeAll returns true only when at least one loaded item had an excluded type, so the
        // delete runs only when something was filtered out.
        if (items.removeAll { excludedTypes.contains(it.type) }) {
            // mutates the original list and filters out items with excluded types
            // The table keeps each type by its technical value.
            val deleteExcluded = DeleteForClubWithType(userDetails.clubId, excludedTypes.mapTo(LinkedHashSet()) { it.technicalValue })
            deleteExcluded.executeSuspend()
        }

        return items

    }

    suspend fun moveToTop(item: RecentSearchItem) : Boolean {
        // Moving to the top sets the entry's timestamp to now, which makes it the newest entry.
        item.timestamp = Timestamp.now()
        val update = UpdateRecentSearch(item)
        // True when at least one row was updated.
        return update.executeSuspend() > 0
    }

    suspend fun addOrUpdate(item: ExploreSearchListResultItem) {

        withContext(Dispatchers.IO) {

            if (item.itemType == ExploreSearchListResultItem.ResultType.WORKOUT) {

                // Expandable workouts are skipped for users who are not pro, so they never reach
                // the recent list.
                if (item.expandable && !userDetails.isPro) {
                    // Generic workout plans should not be added to recently selected for non-pro user
                    return@withContext
                }

            }

            val list = getClubRecentItems()
            var found: RecentSearchItem? = null

            for (entry in list) {

                if (entry.type == item.itemType) {
                    // An entry matches on the same type plus either the local id or the remote id;
                    // a null id on the incoming item never matches.
                    val mappedLocalId = item.secondaryId != null && item.secondaryId == entry.localId
                    val mappedAppId = item.tertiaryId != null && item.tertiaryId == entry.remoteId
                    if (mappedLocalId || mappedAppId) {
                        found = entry
                        break
                    }
                }

            }

            // A new entry is added through the size limit; an existing entry is only refreshed,
            // which avoids duplicates of the same result.
            if (found == null) {
                addNewWithinLimit(list, item)
            } else {
                moveToTop(found)
            }

        }

    }

    /**
     * Wipes all recent searched items of club id
     *
     * @return TRUE if any item was deleted, FALSE otherwise
     */
    suspend fun clearAllRecentSearches() = withContext(Dispatchers.IO) {
        // Uses "older than now" as the delete condition, so it removes every entry for the club.
        DeleteForClubOlderThan(userDetails.clubId, Timestamp.now()).executeSuspend() > DEFAULT_ZERO
    }

    suspend fun getListItems(): MutableList<ListItem> {
        val listItems = mutableListOf<ListItem>()
        withContext(Dispatchers.IO) {
            getClubRecentItems().also {
                if (it.isNotEmpty()) {

                    // The header and closing item are added only when at least one recent item
                    // remains after filtering.
                    val headerItem = ExploreSearchListHeaderItem(resourceRetriever.getString(R.string.recent), null, false, ExploreSearchListHeaderItem.HeaderType.RECENT)
                    listItems.add(headerItem)
                    listItems.addAll(it.map { item ->
                        val context = ExploreSearchListHeaderItem.HeaderType.RECENT
                        val contextLabel = resourceRetriever.getString(item.type.nameResId)
                        val isPro = item.isPro
                        val id = item.localId
                        val remoteId = item.remoteId
                        val imageId = item.imageId
                        val title = item.title
                        // The subtitle is always empty for recent entries; the type's name is
                        // shown as the context label.
                        ExploreSearchListResultItem(context, item.type, item.id, id, remoteId, imageId, title, "", contextLabel, isPro)
                    })
                    // closing item of the recent section
                    listItems.add(object : ListItem {
                        // Closes the recent section with a fixed id of 0 and view type 2.
                        override val uniqueId: Long get() = 0L

                        override val viewType: Int get() = 2
                    })

                }
            }
        }
        return listItems

    }


    companion object {
        const val DEFAULT_ZERO = 0
    }

}
