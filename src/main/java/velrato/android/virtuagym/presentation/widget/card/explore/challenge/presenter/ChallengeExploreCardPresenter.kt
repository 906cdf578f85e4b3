/*
 * Loads the challenge explore card's contents at most once per calendar day and drives the card's
 * loading, list and message views. loadData fetches through the interactor's requester in the
 * presenter's coroutine scope and filters the result. It wraps each remaining challenge in a
 * ChallengeItem and then picks one of three view states. lastUpdated and items are shared with
 * cachedItems, which hides items until a load has succeeded. view is lateinit, so it must be
 * assigned before loadData runs.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ChallengeExploreCardPresenter @Inject constructor(): Presenter() {

    interface View {

    }

    lateinit var view: ChallengeExploreCard

    /**
     * Set only after a successful fetch; null means nothing has been loaded yet or the cache was
     * cleared.
     */
    private var lastUpdated: Timestamp? = null

    @Inject
    lateinit var interactor: ChallengeExploreItemInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    private var items = listOf<Any>()

    /**
     * The items of today's load. Setting it to null forgets that load, so the next loadData
     * fetches again.
     */
    var cachedItems: List<Any>?
        get() = if (lastUpdated == null) null else items
        set(value) {
            items = value ?: listOf()
            if (value == null) lastUpdated = null
        }

    /**
     * Example: after a load at 09:00 today, a call at 18:00 does nothing, because 09:00 is not
     * before today's midnight. A call tomorrow fetches again.
     */
    fun loadData() {
        // Only reload when the data has not been loaded yet today.
        if (lastUpdated == null || lastUpdated!!.isBefore(Timestamp.now().withTime(0, 0, 0))) {
            view.hideEmptyState()
            view.showLoading()

            coroutineScope.launch {
                val successful = try {
                    val challenges = interactor.challengeRequester.getByQuery("", 1, interactor.userDetails.clubId, interactor.userDetails.userId, 50)
                    items = interactor.filterChallenges(challenges).map { ChallengeItem(it, false) }
                    // Stamped only on success, so a failed fetch is retried on the next loadData
                    // call, while an empty result still counts as today's load.
                    lastUpdated = Timestamp.now()

                    // There was no problem retrieving the data.
                    true
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine ends without touching the views;
                    // every other error counts as a failed load.
                    if (e is CancellationException) throw e
                    // There was problem retrieving the data.
                    false
                }

                // A failure shows the network error and an empty filtered list shows the
                // empty-state text. In both cases the list is hidden and the message view is
                // reused.
                if (!successful) {
                    view.hideList()
                    view.showMessage(velrato.android.virtuagym.pro.huxsport.R.string.error_no_network_connection)
                } else if (items.isEmpty()) {
                    view.hideList()
                    view.showMessage(velrato.android.virtuagym.pro.huxsport.R.string.explore_challenges_empty_state_text)
                } else {
                    view.showList()
                    view.hideEmptyState()
                    view.setItems(items)
                }

                // Data has been loaded, hide the loading view
                view.hideLoading()
            }
        }
    }

}
