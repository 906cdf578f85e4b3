/*
 * Loads the schedule events for one calendar day and decides which state the day page shows.
 * ScheduleDayFragment calls onViewResumed from onResume, which launches loadItems on the base
 * presenter's coroutineScope. loadItems reads the day's Timestamp from the fragment's arguments
 * and fetches results through the activity-level presenter, which it reaches via the fragment's
 * listener. It then drives the fragment's show methods. The view field must be assigned before
 * onViewResumed runs; the fragment does this in onViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

class ScheduleDayPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject
    lateinit var networkDetector: NetworkDetector

    lateinit var view: ScheduleDayFragment

    suspend fun loadItems() {
        // The connectivity check runs before showLoading, so with no connection the loader is
        // never shown.
        if (!networkDetector.isConnected()) {
            view.showNoNetworkState()
            return
        }

        try {
            view.showLoading()
            // The key must match the one ScheduleDayAdapter writes. If the argument is missing,
            // the cast throws, and the generic catch below turns that into the no-network state.
            val timestamp = view.arguments?.getSerializable("extra_timestamp") as Timestamp
            val schedulePresenter = view.listener.activity.presenter
            val results = schedulePresenter.interactor.getEventResultsForDay(schedulePresenter.getClubId(), timestamp)
            // Branch order decides the message. Any items win first, then active filters, then the
            // offline flag. So an empty, filtered, offline result shows the filtered-empty text,
            // not the no-network state.
            if (results.items.isNotEmpty()) {
                view.showItems(results.items)
            } else if (results.filter.hasActiveFilters()) {
                view.showEmptyState(
                    R.drawable.ic_calendar_two_tone,
                    R.string.schedule_no_filtered_results_for_day_empty_state
                )
            } else if (results.isOffline) {
                view.showNoNetworkState()
            } else {
                view.showEmptyState(
                    R.drawable.ic_calendar_two_tone,
                    R.string.schedule_no_results_for_day_empty_state
                )
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of showing the
            // no-network state.
            throw cancellation
        } catch (throwable: Throwable) {
            view.showNoNetworkState()
        }
    }

    /**
     * Carries the fetched day items together with the filter in use and whether the data came from
     * an offline source.
     */
    class EventDayResults(
        val items: ArrayList<ListItem>,
        val filter: ScheduleFilterModel,
        val isOffline: Boolean
    )

    fun onViewResumed() {
        /**
         * Every resume starts a fresh load, so returning to the page refetches the day.
         */
        coroutineScope.launch { loadItems() }
    }
}
