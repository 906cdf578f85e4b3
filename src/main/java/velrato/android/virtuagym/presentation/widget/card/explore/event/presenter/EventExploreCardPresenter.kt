/*
 * Loads up to ten schedule events for the explore card and switches the card between a shimmer
 * placeholder, the event list and an empty-state message. The card assigns itself to view before
 * calling loadData, and the presenter then writes straight into the card's binding and adapter.
 * Fetched events are kept in items, so a non-fresh call with cached items skips the fetch
 * entirely. A fresh fetch also stores the fetch time in prefs, which the card reads later to
 * decide the next fresh flag.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class EventExploreCardPresenter @Inject constructor() : Presenter() {

    interface View

    /**
     * Set by the card in onShown; calling loadData before that throws, because lateinit is still
     * unassigned.
     */
    lateinit var view: EventExploreCard

    @Inject lateinit var interactor: EventExploreItemInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var analytics: AnalyticsInteractor

    /**
     * Cache of the last fetched events, kept between calls and replaced only when a fetch
     * succeeds.
     */
    internal var items = listOf<ScheduleEvent>()

    fun loadData(fresh: Boolean) {
        view.showList()

        // Example: with five cached events and fresh false, nothing is fetched and the list shown
        // just above keeps its old content.
        if (items.isEmpty() || fresh) {
            view.binding.eventGridViewPlaceholder.shimmer.setVisible()
            view.binding.eventGridViewPlaceholder.shimmer.startShimmer()
            coroutineScope.launch {
                try {
                    // If this throws, items keeps its previous value, so a failed refresh still
                    // shows the old events, or the empty state when there were none.
                    items = interactor.getEvents(10, fresh)
                    if (fresh) {
                        // Remember when the events were last fetched
                        VelratoAppBase.prefs.lastEventsExploreLoaded = Timestamp.Factory.now().toSeconds()
                    }
                } catch (exception: Throwable) {
                    Logger.recordException(exception)
                }
                // Runs whether the fetch succeeded or failed, so the shimmer is always hidden
                // afterwards.
                if (items.isEmpty()) {
                    view.binding.list.setGone()
                    view.binding.emptyState.setVisible()
                } else {
                    view.showList()
                    view.adapter.submitList(items)
                    view.adapter.notifyDataSetChanged()
                }
                view.binding.eventGridViewPlaceholder.shimmer.setGone()
                view.binding.eventGridViewPlaceholder.shimmer.stopShimmer()
            }
        }
    }

    companion object
}
