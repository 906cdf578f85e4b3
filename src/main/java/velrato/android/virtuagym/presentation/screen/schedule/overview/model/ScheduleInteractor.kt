/*
 * Builds the schedule lists for a week view and a day view from events fetched through
 * scheduleRetrieveInteractor, applying the current filters from filterInteractor after events
 * leave the cache. The week path runs getEventListItemsForWeek, then getEventsForWeek, which reads
 * weekEventsCache or calls retrieveEventsForWeek to group events by slashed date string. The
 * result is then filtered and turned into header, event, empty and week-end items. The day path
 * runs getEventResultsForDay, which reads or fills dayEventsCache, then filters and wraps the
 * events. Both caches hold unfiltered events, so a filter change takes effect on the next call
 * without refetching.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.presentation.adapter.ListItem
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.capitalize
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleWeekEndItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ScheduleInteractor @Inject constructor() {
    @Inject
    lateinit var scheduleRetrieveInteractor: ScheduleRetrieveInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var filterInteractor: ScheduleFilterInteractor

    /**
     * Keyed by the day's midnight in millis. Only successful fetches are stored, so after an error
     * the next call for that day fetches again.
     */
    val dayEventsCache: MutableMap<Long, List<ScheduleEvent>> = mutableMapOf()
    /**
     * Keyed by the week offset weekToAdd, and each value maps the seven day timestamps to that
     * day's events.
     */
    val weekEventsCache: MutableMap<Int, MutableMap<Timestamp, List<ScheduleEvent>>> = mutableMapOf()

    suspend fun getEventListItemsForWeek(clubId: Long, weekToAdd: Int): List<ScheduleItemAdapterModel> {
        val preparedItemList: MutableList<ScheduleItemAdapterModel> = arrayListOf()
        val eventsForWeek: Map<Timestamp, List<ScheduleEvent>> = getEventsForWeek(clubId, weekToAdd)
        // mutableMapOf keeps insertion order, so the days stay in the order getEventsForWeek
        // inserted them, from the start of the week onward.
        val filteredEvents: MutableMap<Timestamp, List<ScheduleEvent>> = mutableMapOf()

        for (day in eventsForWeek) {
            filteredEvents[day.key] = filterEvents(day.value)
        }

        // Items are built only if some day keeps an event after filtering. Example: if only Monday
        // keeps 2 events, the list gets 7 headers, 2 event items, 6 empty items and a week-end
        // item, 16 in all. Otherwise the list stays empty.
        if (filteredEvents.values.flatten().isNotEmpty()) {
            for ((day, events) in filteredEvents) {
                val dayLabel: String = getDayLabel(day)

                // Add the date header before adding events for this day.
                val header = ScheduleHeaderItem(dayLabel, day)
                preparedItemList.add(header)

                if (events.isNotEmpty()) {
                    for (occurrence in events) {
                        // Each event item holds a reference to its day's header item.
                        preparedItemList.add(ScheduleEventItem(event = occurrence, header = header))
                    }
                } else {
                    // The resource is picked by whether filters are active, so an empty day reads
                    // differently when events were filtered out than when none were retrieved.
                    val stringId = if (filterInteractor.filterModel.hasActiveFilters()) R.string.schedule_no_filtered_result_for_day else R.string.schedule_no_result_for_day
                    val emptyString = resourceRetriever.getString(stringId)
                    preparedItemList.add(ScheduleEmptyItem(header, emptyString))
                }
            }
        }

        // Add weekEnd label if we have items
        if (preparedItemList.isNotEmpty()) {
            // The list is non-empty only when the check above passed, so the week-end item is
            // added exactly when days were added.
            preparedItemList.add(ScheduleWeekEndItem())
        }

        return preparedItemList
    }

    suspend fun getEventResultsForDay(clubId: Long, timestamp: Timestamp): ScheduleDayPresenter.EventDayResults {
        // Zeroing the time makes every timestamp on the same day hit the same cache entry.
        val dayInMillis = timestamp.withTime(0, 0, 0).timeInMillis

        val isOnline = if (dayEventsCache[dayInMillis] != null) {
            false
        } else {
            // Fetches with the same timestamp as both range ends. On ApiResult.Error nothing is
            // cached and the isOnline flag is true. Any other non-success result gives false and
            // caches nothing.
            when (val result = scheduleRetrieveInteractor.getEventsInRange(clubId, timestamp, timestamp)) {
                is ApiResult.Error -> {
                    true
                }
                is ApiResult.Success -> {
                    // Null data becomes an empty list and null entries are dropped.
                    dayEventsCache[dayInMillis] = result.data?.filterNotNull() ?: emptyList()
                    false
                }
                else -> false
            }
        }

        // After an error this falls back to an empty list.
        val eventList = dayEventsCache[dayInMillis] ?: emptyList()
        // Day-mode items carry no header.
        val preparedList = filterEvents(eventList).map { ScheduleEventItem(event = it, header = null) }
        return ScheduleDayPresenter.EventDayResults(ArrayList<ListItem>(preparedList), filterInteractor.filterModel, isOnline)
    }

    /**
     * Returns the same list unchanged when no filter is active. Otherwise an event must pass all
     * four criteria, and an empty id set places no restriction on its criterion. Example: with
     * eventTypes {3} and every other set empty, only events whose activityCategoryRemoteId is 3
     * remain.
     */
    private fun filterEvents(eventList: List<ScheduleEvent>): List<ScheduleEvent> {
        val filterModel = getFilterModel()
        if (!filterModel.hasActiveFilters()) {
            return eventList
        }

        val result: MutableList<ScheduleEvent> = ArrayList()
        for (event in eventList) {
            val isEventTypeMatch = filterModel.eventTypes.isEmpty() || filterModel.eventTypes.contains(event.activityCategoryRemoteId)
            // One matching instructor is enough, and an event without instructors fails an active
            // instructor filter.
            val isInstructorMatch = filterModel.instructorMemberIds.isEmpty() || event.instructors.any { filterModel.instructorMemberIds.contains(it.remoteId) }
            // A null activityDefinition or remoteId fails an active activity filter.
            val isActivityMatch = filterModel.activityIds.isEmpty() || event.activityDefinition?.remoteId?.let { filterModel.activityIds.contains(it) } ?: false
            // An event with a null, empty or non-numeric location id never passes an active
            // location filter.
            val isLocationMatch = filterModel.otherIds.isEmpty() || event.location?.toLongOrNull()?.let { filterModel.otherIds.contains(it) } ?: false

            if (isEventTypeMatch && isInstructorMatch && isActivityMatch && isLocationMatch) {
                result.add(event)
            }
        }

        return result
    }

    /**
     * The relative checks run in order: yesterday, today, tomorrow. Any other day gets the
     * capitalized _THURSDAY format, a comma, then the _1_JAN format.
     */
    private fun getDayLabel(day: Timestamp): String {
        return when {
            day.isYesterday() -> resourceRetriever.getString(R.string.yesterday)
            day.isToday() -> resourceRetriever.getString(R.string.today)
            day.isTomorrow() -> resourceRetriever.getString(R.string.tomorrow)
            else -> "${DateFormatter.formatLocalized(day, DateFormatter.DateFormat._THURSDAY, false).capitalize()}, ${DateFormatter.formatLocalized(day, DateFormatter.DateFormat._1_JAN, false)}"
        }
    }

    /**
     * filterEvents reads this model on every call, so the filter state in force is always the
     * current one.
     */
    fun getFilterModel(): ScheduleFilterModel {
        return filterInteractor.filterModel
    }

    private suspend fun getEventsForWeek(clubId: Long, weekToAdd: Int): Map<Timestamp, List<ScheduleEvent>> {
        val cachedWeek = weekEventsCache[weekToAdd]
        if (cachedWeek != null) {
            return cachedWeek
        }

        val weekEventsResult: MutableMap<Timestamp, List<ScheduleEvent>> = mutableMapOf()
        val timestamp = Timestamp.Factory.startOfDayOffset(weekToAdd * Timestamp.DAYS_IN_WEEK)
        // Stepping by 24 hours from noon keeps each step on the intended date even when a day is
        // an hour longer or shorter.
        val startDayOfWeekInSeconds = timestamp.startOfWeek().atNoon().toSeconds()
        val result = retrieveEventsForWeek(clubId, timestamp)
        var dayOffset = 0

        (0..6).forEach { _ ->
            val seconds = startDayOfWeekInSeconds + Timestamp.SECONDS_IN_HOUR * 24 * dayOffset
            val currentDayTimestamp = Timestamp.Factory.fromSeconds(seconds)
            // This key must use the same format as the grouping in retrieveEventsForWeek, or the
            // lookup misses and the day shows as empty.
            val dateSlashed = DateFormatter.formatDate(currentDayTimestamp, DateFormatter.DateFormat._1970_01_01_SLASHED, false)

            val eventsForDay = if (result[dateSlashed] != null) {
                result[dateSlashed]
            } else {
                null
            }
            // Days with no grouped events map to an empty list.
            weekEventsResult[currentDayTimestamp] = eventsForDay ?: emptyList()
            dayOffset++
        }

        // A failed fetch and a week without events both leave the cache untouched, so the next
        // call fetches again.
        if (result.isNotEmpty()) {
            weekEventsCache[weekToAdd] = weekEventsResult
        }

        // Weeks without any retrieved events are not cached and yield an empty map.
        return weekEventsCache[weekToAdd] ?: mutableMapOf()
    }

    private suspend fun retrieveEventsForWeek(
        clubId: Long,
        timestamp: Timestamp
    ): Map<String, List<ScheduleEvent>> {
        val scheduleEvents: MutableMap<String, List<ScheduleEvent>> = mutableMapOf()
        val startOfWeek: Timestamp = timestamp.startOfWeek()
        val endOfWeek: Timestamp = timestamp.endOfWeek()
        // Fetches the whole week, from startOfWeek to endOfWeek, around the given timestamp.
        val result = scheduleRetrieveInteractor.getEventsInRange(clubId, startOfWeek, endOfWeek)

        // Errors and other non-success results yield no events, so the returned map is empty.
        val retrievedEvents = when (result) {
            is ApiResult.Error -> {
                listOf()
            }

            is ApiResult.Success -> {
                result.data?.filterNotNull() ?: emptyList()
            }

            else -> listOf()
        }

        retrievedEvents.forEach { event ->
            val day = DateFormatter.formatDate(event.startTimestamp, DateFormatter.DateFormat._1970_01_01_SLASHED, false)
            // The first event of a day starts a new list.
            val eventsForDay: List<ScheduleEvent> = if (scheduleEvents[day] == null) {
                ArrayList()
            } else {
                scheduleEvents[day] ?: listOf()
            }
            // Each event is added to the end of the day's list, so a day's events keep the
            // retrieved order.
            scheduleEvents[day] = eventsForDay + event
        }

        return scheduleEvents
    }

    fun getSortedFilterOptions(): LinkedHashMap<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>> {
        // partition keeps the original order within each group. Types with at least one selected
        // option go first. Example: A unselected, B selected, C unselected becomes B, A, C.
        val (selectedFilterOptions, unselectedFilterOptions) = filterInteractor.filterOptionsByType.entries.partition { entry -> entry.value.any { it.selected } }
        val result = LinkedHashMap<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>>()

        // LinkedHashMap keeps this insertion order for the caller.
        for ((key, value) in selectedFilterOptions.plus(unselectedFilterOptions)) {
            result[key] = value
        }

        return result
    }
}
