/*
 * Drives the challenge overview screen, which lists either available challenges or, in history
 * mode, the effective user's completed challenges. loadInitialData goes through submitSearch: a
 * prefilled query from the view is searched, otherwise loadChallenges fetches the list. A changed
 * query goes through updateSearchQuery, which restarts at page 1; further pages come through
 * searchChallenges and are merged by appendChallenges. Every successful load ends in showItems,
 * which hands the list to the view's adapter, and requests run in coroutineScope from
 * ScreenPresenter, with any exception showing the no-content state.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ChallengeOverviewPresenter @Inject constructor() : ScreenPresenter() {

    interface View

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var challengeCardModel: ChallengeCardModel
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var retrieveInteractor: ChallengeOverviewRetrieveInteractor

    /**
     * Must be assigned before any other method runs, since nearly every method reads it.
     */
    lateinit var view: ChallengeOverviewActivity

    var hasLoaded = false

    var searchQuery: String = ""

    /**
     * challenges accumulates the pages for the current query; items holds the copy last given to
     * the adapter.
     */
    var challenges: ArrayList<ChallengeItem> = arrayListOf()
    var items: ArrayList<ChallengeItem> = arrayListOf()

    val subscriptions = CompositeSubscription()

    fun loadChallenges() {
        // Without a connection no request is made, and the empty state is shown instead.
        if (!networkDetector.isConnected()) {
            view.showNoContent()
            return
        }

        // Both branches reset the view's pagination and show the loader before their request
        // starts.
        view.resetPagination()
        view.showLoader()

        if (view.isHistoryMode()) {
            // Load history for active user in UserDetails
            coroutineScope.launch {
                try {
                    // Coaching users load through the club-aware call. Both branches use the
                    // effective user id from the card model's UserDetails and ask for completed
                    // challenges.
                    val response = if (userDetails.hasCoachingFeatures()) {
                        // Load history for coached user
                        challengeCardModel.challengeRequester.getJoinedForOtherUser(
                            challengeCardModel.userDetails.effectiveUserId,
                            challengeCardModel.userDetails.getClubId(),
                            "completed"
                        )
                    } else {
                        // Load history for logged in user
                        challengeCardModel.challengeRequester.getJoinedForLoggedInUser(
                            challengeCardModel.userDetails.effectiveUserId,
                            "completed"
                        )
                    }

                    // History rows hide joined state, and the result replaces challenges rather
                    // than being appended.
                    challenges = ArrayList(response.map {
                        ChallengeItem(it, false)
                    })

                    showItems(challenges)
                } catch (e: Exception) {
                    view.showNoContent()
                }
            }
        } else {
            // Load available challenges
            coroutineScope.launch {
                try {
                    // This branch always asks for page 1 with an empty query and replaces
                    // challenges with the result.
                    val response = retrieveInteractor.searchChallenges("", 1)
                    challenges = ArrayList(response)
                    showItems(challenges)
                } catch (e: Exception) {
                    view.showNoContent()
                }
            }
        }
    }

    fun submitSearch() {
        val intentQuery = (view.prefilledQuery)
        if (!intentQuery.isNullOrEmpty()) {
            // prefilledQuery is read a second time so the null check can narrow it to a non-null
            // String.
            val query = view.prefilledQuery
            if (query != null) {
                updateSearchQuery(query)
                // startSearch is posted to run later on the main thread, after updateSearchQuery
                // has already started fetching page 1.
                view.binding.recyclerView.post(Runnable {
                    view.startSearch(query)
                })
            }
        } else {
            loadChallenges()
        }
    }

    fun showItems(items: ArrayList<ChallengeItem>) {
        // The list is copied so that later changes to challenges do not alter items, and the
        // adapter also receives its own copy through toList.
        this.items = ArrayList(items)

        view.binding.swipeRefreshLayout.isRefreshing = false
        view.hideLoader()
        view.adapter.setItems(items.toList())
        view.adapter.notifyDataSetChanged()

        // An empty list shows the no-content view. Otherwise that view is hidden explicitly,
        // because an earlier failed or empty load may have shown it.
        if (items.isEmpty()) {
            view.showNoContent()
        } else {
            view.binding.noContentView.visibility = android.view.View.GONE
        }
    }

    /** Opens the challenge's detail screen; from the history list as a history challenge. */
    fun onChallengeClicked(challenge: Challenge) {
        navigator.openChallengeDetail(challenge, view.isHistoryMode())
    }

    /** Pull to refresh loads the list again for the current query. */
    fun onRefresh() {
        updateSearchQuery(searchQuery)
    }

    /** Runs on every resume: a prefilled query is searched, otherwise the list loads. */
    fun loadInitialData() {
        submitSearch()
    }

    fun trackScreenView() {
        analyticsInteractor.trackScreenView(if (view.isHistoryMode()) AnalyticsScreen.CHALLENGE_HISTORY else AnalyticsScreen.CHALLENGE_OVERVIEW)
    }

    /**
     * A null query becomes empty. For example, "run" clears challenges and fetches page 1 of
     * "run", while null or "" calls loadChallenges instead.
     */
    fun updateSearchQuery(s: String?) {
        subscriptions.clear()
        searchQuery = s ?: ""

        if (searchQuery.isNotEmpty()) {
            // New search, so the loaded challenges are reset
            challenges.clear()
            view.resetPagination()
            view.showLoader()
            searchChallenges(1, searchQuery)
        } else {
            loadChallenges()
        }
    }

    fun searchChallenges(page: Int, query: String) {
        // History mode has no search or paging, so the call returns without making a request.
        if (view.isHistoryMode()) {
            return
        }

        // Load available challenges
        coroutineScope.launch {
            try {
                val response = retrieveInteractor.searchChallenges(query, page)
                // A response for a query that has since changed is dropped, so a slow page for
                // "ru" cannot land in the results for "run".
                if (query == searchQuery) {
                    appendChallenges(response)
                }
            } catch (e: Exception) {
                view.showNoContent()
            }
        }
    }

    /**
     * Merges a page into challenges, skipping rows already present by data-class equality (same
     * challenge and same showJoinedState), then shows the whole list. An empty page still hides
     * the loader and refreshes the view.
     */
    fun appendChallenges(challenges: List<ChallengeItem>) {
        view.hideLoader()

        if (challenges.isNotEmpty()) {
            val newChallenges = ArrayList<ChallengeItem>()
            challenges.forEach {
                if (!this.challenges.contains(it)) {
                    newChallenges.add(it)
                }
            }

            this.challenges.addAll(newChallenges)
        }

        showItems(this.challenges)
    }
}
