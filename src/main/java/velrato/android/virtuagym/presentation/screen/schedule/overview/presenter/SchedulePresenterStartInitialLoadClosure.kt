/*
 * Runs the schedule screen's first load. Filter options load concurrently with the week items, and
 * the filter buttons appear only after the options arrive. If the week is not the first one, its
 * start date is then selected.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SchedulePresenterStartInitialLoadClosure(
    private val presenter: SchedulePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadFilters = scope.async {
            val scheduleInteractor = presenter.interactor
            val clubId = presenter.getClubId()
            // A preset filter may arrive as an intent extra. It is null when absent, and a value
            // of any other type makes the cast throw.
            val filterModel = presenter.view.intent.getSerializableExtra("extra_preset_filter") as ScheduleFilterModel?
            scheduleInteractor.filterInteractor.loadFilterOptions(clubId, filterModel)
        }
        presenter.clubFeatures
        if (!ClubFeatures.isScheduleDayViewEnabled()) {
            // This is awaited at once, so the week items finish loading before the filters are
            // awaited. When day view is enabled, no items load here.
            scope.async { presenter.loadWeekViewItems() }.await()
        }
        loadFilters.await()
        presenter.showFilterButtons()
        val view = presenter.view
        // Week position 0 keeps the current selection.
        if (view.getWeekPosition() != 0) {
            view.setSelectedDate(view.startDate)
        }
    }
}
