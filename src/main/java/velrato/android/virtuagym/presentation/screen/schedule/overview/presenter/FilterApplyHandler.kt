/*
 * Applies the options chosen in a schedule filter bottom sheet. It logs an apply event, then
 * writes the selected ids into the one field of the shared filter model that matches its filter
 * type. While filters are not yet loaded it also saves all four id lists for the club. Finally it
 * shows the filter buttons and reloads the schedule in the presenter's coroutine scope, as the day
 * view or the week view.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterPrefsInteractor
import kotlinx.coroutines.launch

class FilterApplyHandler(
    private val presenter: SchedulePresenter,
    private val filterType: ScheduleFilterInteractor.FilterType
) : (List<BottomSheetFilterOptionItem>) -> Unit {
    override fun invoke(selectedItems: List<BottomSheetFilterOptionItem>) {
        presenter.trackFilterEvent(filterType, AnalyticsEvent.ACTION_FILTER_APPLY)
        val filterInteractor = presenter.interactor.filterInteractor
        // Only items flagged as selected count, so an empty selection puts an empty list into the
        // field.
        val selected = selectedItems.filter { it.selected }
        val selectedIds = selected.map { it.uniqueId }
        val filterModel = filterInteractor.filterModel
        // Each branch replaces just one field of the shared model, so the other filter types keep
        // their earlier selections.
        when (filterType) {
            ScheduleFilterInteractor.FilterType.ACTIVITY -> {
                filterModel.activityIds = selectedIds
            }
            ScheduleFilterInteractor.FilterType.INSTRUCTOR -> {
                filterModel.instructorMemberIds = selectedIds
            }
            ScheduleFilterInteractor.FilterType.LOCATION -> {
                filterModel.otherIds = selectedIds
            }
            ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY -> {
                // Schedule categories store each item's resolvedGuid, while the other types store
                // uniqueId.
                filterModel.eventTypes = selected.map { it.resolvedGuid }
            }
        }
        // Saving happens only while filtersLoaded is false. Each list goes under the club id with
        // its own key, and the model's otherIds field is stored under "location_ids".
        if (!filterInteractor.filtersLoaded) {
            // Accessed so that uninitialized dependencies fail here
            filterInteractor.scheduleFilterPrefsInteractor
            filterInteractor.userDetails
            val clubId = UserDetails.clubId
            filterInteractor.scheduleFilterPrefsInteractor.saveFilterIds(clubId, "event_types", filterModel.eventTypes)
            filterInteractor.scheduleFilterPrefsInteractor.saveFilterIds(clubId, "activity_ids", filterModel.activityIds)
            filterInteractor.scheduleFilterPrefsInteractor.saveFilterIds(clubId, "instructor_member_ids", filterModel.instructorMemberIds)
            filterInteractor.scheduleFilterPrefsInteractor.saveFilterIds(clubId, "location_ids", filterModel.otherIds)
        }
        presenter.showFilterButtons()
        // The buttons are shown before this reload starts. The club's day-view setting decides
        // whether the day fragment or the week items are reloaded.
        presenter.coroutineScope.launch {
            presenter.clubFeatures
            if (ClubFeatures.isScheduleDayViewEnabled()) {
                presenter.view.loadDayFragment()
            } else {
                presenter.loadWeekViewItems()
            }
        }
    }
}
