/*
 * Drives a group search screen: each query arriving on the bus cancels the previous query's
 * requests, resets the view's pagination and loads page 1. Later pages arrive through
 * getMoreGroups. Each page is fetched with the current query and mapped to Group objects. In post
 * mode the groups are filtered, then they either replace the adapter's items (page 1) or are
 * appended. init must run before any query arrives, because view is lateinit and is used by every
 * path.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsFragment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class SearchGroupsPresenter @Inject constructor() : Presenter() {

    lateinit var view: SearchGroupsFragment

    @Inject
    lateinit var searchGroupsBus: SearchGroupsBus

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var groupMapper: GroupMapper

    val subscriptions = CompositeSubscription()
    var query: String? = null
    /**
     * A fresh child of the scope's Job for each query; page requests launch under it, so
     * cancelling it stops every in-flight page of the old query.
     */
    private var queryJob: Job? = null

    fun addNextPage(pageNumber: Int) {
        // Before the first query, queryJob is null and the request runs in the scope's own
        // context, so a later query cannot cancel it.
        coroutineScope.launch(queryJob ?: EmptyCoroutineContext) {
            try {
                val response = apiClient.groupApiClient.searchGroup(query, LIMIT, pageNumber, userDetails.clubId, userDetails.clubId)
                // A missing body or result makes !! throw, which the catch below handles like a
                // network failure.
                val groupList = groupMapper.fromJsonModels(response.body()!!.result!!) as ArrayList<Group>
                showGroups(groupList, pageNumber)
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so a superseded query's request ends quietly instead of
                // showing the empty text.
                if (throwable is CancellationException) throw throwable
                Logger.recordException(throwable)
                view.hideLoading()
                // Only a failed first page hides the list; a failed later page keeps the rows
                // already shown.
                if (pageNumber == 1) {
                    view.binding.list.setGone()
                    view.binding.emptyText.visibility = android.view.View.VISIBLE
                    if (view.isPostMode) view.binding.emptyText.setText(R.string.social_group_not_found_post)
                    else view.binding.emptyText.setText(R.string.social_group_not_found)
                }
            }
        }
    }

    private fun showGroups(groupList: ArrayList<Group>, pageNumber: Int) {

        val groupsOfCurrentPage = arrayListOf<SearchGroupsItem>()
        val isPostMode = view.isPostMode

        // In post mode only groups the user has joined and may post in are offered
        groupList.forEach {
            // Filtering can shrink a page below LIMIT, even to zero, although the API returned
            // groups.
            if (isPostMode) {
                if (it.isJoinedAndNotPending()) {
                    if (it.allowedToPost) {
                        groupsOfCurrentPage.add(SearchGroupsItem(it.groupId, it.name, it.avatar, it.clubId))
                    }
                }
            } else {
                groupsOfCurrentPage.add(SearchGroupsItem(it.groupId, it.name, it.avatar, it.clubId))
            }
        }

        view.hideLoading()
        if (pageNumber == 1) {
            // If every group of page 1 was filtered out, the empty text is shown even though
            // results existed.
            if (groupsOfCurrentPage.isNotEmpty()) {
                view.binding.emptyText.setGone()
                view.binding.list.setVisible()

                val adapter = view.adapter
                // This list becomes the adapter's backing list, so later pages append into it.
                adapter.items = groupsOfCurrentPage

                adapter.notifyDataSetChanged()
            } else {
                view.binding.list.setGone()
                view.binding.emptyText.visibility = android.view.View.VISIBLE
                if (view.isPostMode) view.binding.emptyText.setText(R.string.social_group_not_found_post)
                else view.binding.emptyText.setText(R.string.social_group_not_found)
            }
        } else {
            val adapter = view.adapter
            // With 30 rows shown and 12 new items, the insert is notified as starting at 30 with
            // count 12.
            val oldSize = adapter.items.size
            adapter.items.addAll(groupsOfCurrentPage)
            adapter.notifyItemRangeInserted(
                oldSize,
                groupsOfCurrentPage.size
            )
        }
    }

    /** Takes the view and starts listening for queries; the view then asks for page 1. */
    fun init(view: SearchGroupsFragment) {
        this.view = view
        subscribeOnQueryChanged()
    }

    fun getMoreGroups(pageNumber: Int) = addNextPage(pageNumber)

    /** Drops the Rx subscriptions while the screen is paused. */
    fun pause() {
        subscriptions.clear()
    }

    /** The query flow is collected in the lifecycle scope, so nothing needs restarting here. */
    fun resume() = Unit

    fun subscribeOnQueryChanged() {
        searchGroupsBus
            .subscribe(SearchGroupsBus.searchGroupsResults, coroutineScope) { newQuery: String ->
                query = newQuery
                queryJob?.cancel()
                // Parenting on the scope's Job means the query job is also cancelled when the
                // scope is.
                queryJob = Job(coroutineScope.coroutineContext[Job])
                // Resetting before loading page 1 restarts the view's page counting for the new
                // query.
                view.paginationHandler.reset()
                addNextPage(1)
            }
    }

    interface View

    companion object {
        /**
         * Page size sent with every search request.
         */
        private const val LIMIT = 30
    }
}
