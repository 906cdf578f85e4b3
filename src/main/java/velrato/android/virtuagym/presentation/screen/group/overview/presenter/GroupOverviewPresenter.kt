/*
 * Presenter for the group overview screen, which shows one list with joined groups and, below
 * them, other groups of the user's club. On view creation it starts a joined-groups sync and
 * watches it. After the sync it reads joined groups from the local store and adds an unread
 * notification count to each. When the joined count changes, it reloads other groups page by page
 * from the group search API. All sections live in groupsByKey, and updateViews() flattens them
 * into the adapter and decides whether to show the loader, the list or a no-content view.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter

import androidx.work.ExistingWorkPolicy
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.observeWorkStatesOptional
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.subheader.SubHeaderItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class GroupOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var groupOverviewItemRepository: GroupOverviewItemRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var groupMapper: GroupMapper

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var view: GroupOverviewActivity

    /**
     * Set to true only after a page of other groups has been fetched successfully;
     * refreshOtherGroups() does not clear it.
     */
    private var otherGroupsLoaded = false

    interface GroupOverviewView

    enum class MapKey(val key: String) {
        SUB_HEADER_JOINED_GROUPS("sub_header_joined_groups"),
        JOINED_GROUPS("joined_groups"),
        SUB_HEADER_OTHER_GROUPS("sub_header_other_groups"),
        OTHER_GROUPS("other_groups");

        override fun toString(): String = key
    }

    /**
     * A linked map keeps insertion order, so the sections are flattened in this order: joined
     * header, joined groups, other header, other groups.
     */
    private val groupsByKey = linkedMapOf<MapKey, List<ListItem>>(
        MapKey.SUB_HEADER_JOINED_GROUPS to listOf(),
        MapKey.JOINED_GROUPS to listOf(),
        MapKey.SUB_HEADER_OTHER_GROUPS to listOf(),
        MapKey.OTHER_GROUPS to listOf()
    )

    private val subscriptions = CompositeSubscription()

    fun onViewCreated(view: GroupOverviewActivity) {
        this.view = view

        coroutineScope.launch {
            view.loadOnViewCreated()
        }
        observeJoinedGroupsSync()
    }

    private fun observeJoinedGroupsSync() {
        // ExistingWorkPolicy.KEEP is the WorkManager policy that leaves an already queued unique
        // work in place instead of replacing it.
        syncWorkerManager
            .startSync(
                FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type,
                ExistingWorkPolicy.KEEP
            ).observeWorkStatesOptional(
                {
                    // The first callback rebuilds the joined section from locally stored data; the
                    // second shows the no-network view.
                    refreshJoinedGroupsFromLocal()
                },
                {
                    view.showNoContentView(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
                }
            )
    }

    fun refreshJoinedGroupsFromLocal() {
        coroutineScope.launch {
            // A null result from the repository is treated as having no joined groups.
            val joinedGroups = groupOverviewItemRepository.findJoined(userDetails.getClubId()) ?: mutableListOf()
            val joinedGroupsIds = joinedGroups.map { it.groupId }
            val notificationCounts = mutableMapOf<Int, Int>()
            joinedGroupsIds.forEachParallel { groupId ->
                val count = notificationRepository.getUnreadNotificationCountForGroup(groupId)
                notificationCounts[groupId] = count
            }
            // The unread count for each group is stored in the item's position field; groups with
            // no entry in the map get null.
            joinedGroups.forEach { groupOverviewItem ->
                groupOverviewItem.position = notificationCounts[groupOverviewItem.groupId]
            }
            // The cached joined list still holds the previous result here, so this is compared
            // before it is overwritten. For example, going from 2 to 3 joined groups gives true
            // and reloads other groups; 3 to 3 gives false.
            val loadMoreOtherGroups = joinedGroups.size != groupsByKey[MapKey.JOINED_GROUPS]!!.size
            groupsByKey[MapKey.JOINED_GROUPS] = joinedGroups

            if (loadMoreOtherGroups) {
                refreshOtherGroups()
            }

            updateViews()
        }
    }

    /**
     * Called with the page number to append; page 1 replaces the other-groups section.
     */
    fun onLoadNextPage(page: Int) {
        coroutineScope.launch {
            try {
                addNextPageToOtherGroups(page)
            } catch (throwable: Throwable) {
                Logger.recordException(throwable)
            }
        }
    }

    private suspend fun addNextPageToOtherGroups(page: Int) {
        try {
            // Fetches at most 30 groups per page for the user's club. A null query passes no
            // search text.
            val response = apiClient.groupApiClient.searchGroup(
                query = null,
                maxResults = 30,
                page = page,
                clubId = userDetails.getClubId(),
                actAsClub = userDetails.getClubId()
            )

            if (response.isSuccessful) {
                // If the body or its result is null, the !! throws; the catch below logs it and
                // shows the no-network view.
                val responseBody = response.body()!!
                val resultItems = responseBody.result!!
                val newGroups = groupMapper.fromJsonModels(resultItems)

                val otherGroupsList = mutableListOf<ListItem>()
                // Later pages are appended to the items already loaded. For example, page 2 keeps
                // page 1's items and adds its own.
                if (page > 1) {
                    otherGroupsList.addAll(groupsByKey[MapKey.OTHER_GROUPS]!!)
                }
                newGroups.forEach { group ->
                    if (!group.isJoinedAndNotPending()) {
                        otherGroupsList.add(GroupOverviewItem(group.groupId, group.name, group.avatar))
                    }
                }

                groupsByKey[MapKey.OTHER_GROUPS] = otherGroupsList
                otherGroupsLoaded = true
                updateViews()
            } else {
                view.showNoContentView(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
            }
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
            view.showNoContentView(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        }
    }

    private fun refreshOtherGroups() {
        // Clears stale other groups and resets paging so the next scroll starts counting from page
        // 1 again.
        groupsByKey[MapKey.OTHER_GROUPS] = mutableListOf()
        view.paginationHandler.reset()
        coroutineScope.launch {
            addNextPageToOtherGroups(1)
        }
    }

    private fun updateViews() {
        // Headers are rebuilt from scratch on each call, so a section that has become empty loses
        // its header.
        groupsByKey[MapKey.SUB_HEADER_JOINED_GROUPS] = listOf()
        groupsByKey[MapKey.SUB_HEADER_OTHER_GROUPS] = listOf()

        val joinedGroups = groupsByKey[MapKey.JOINED_GROUPS]
        val otherGroups = groupsByKey[MapKey.OTHER_GROUPS]

        val joinedGroupsEmpty = joinedGroups.isNullOrEmpty()
        val otherGroupsEmpty = otherGroups.isNullOrEmpty()

        if (!joinedGroupsEmpty) {
            // Headers appear only when there are joined groups. The other header needs both
            // sections. With 0 joined and 5 other groups, neither header is shown.
            groupsByKey[MapKey.SUB_HEADER_JOINED_GROUPS] = listOf(SubHeaderItem(1, R.string.joined))
            if (!otherGroupsEmpty) {
                groupsByKey[MapKey.SUB_HEADER_OTHER_GROUPS] = listOf(SubHeaderItem(2, R.string.other))
            }
        }

        // With nothing joined, an empty other list counts as final only once it has loaded; until
        // then the loader stays visible instead of the no-content message.
        if (joinedGroupsEmpty && otherGroupsEmpty && !otherGroupsLoaded) {
            view.binding.loader.setVisible()

            view.hideRecyclerView()
            view.hideNoContentView()
        } else {
            view.binding.loader.setGone()

            // True when any section, header or group list, has items.
            if (groupsByKey.values.any { headers -> headers.isNotEmpty() }) {
                view.showRecyclerView()
                view.hideNoContentView()
            } else {
                view.hideRecyclerView()
                view.showNoContentView(R.drawable.ic_empty_community, R.string.social_group_not_found)
            }
        }

        // All sections go into one flat list for the single adapter
        val adapter = view.adapter
        val newItems = mutableListOf<ListItem>()
        groupsByKey.entries.forEach { (key, value) ->
            if (key == MapKey.JOINED_GROUPS) {
                newItems.size
            }

            if (key == MapKey.OTHER_GROUPS) {
                newItems.size
            }
            newItems.addAll(value)
        }
        // Replaces the whole list and redraws all rows, with no item-level diff.
        adapter.items = newItems
        adapter.notifyDataSetChanged()
    }
}
