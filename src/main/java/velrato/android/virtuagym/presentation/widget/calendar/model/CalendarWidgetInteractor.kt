/*
 * Builds per-day data for a calendar week pager. It loads diary events and diary activity groups
 * for a time range and buckets each by the noon timestamp of its day. It then merges both buckets
 * into one indicator state per day. getWeekDayIndicatorStates calls the other two methods in turn,
 * and days with neither events nor activity groups get no entry in its result.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayActivityGroup
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemMapper
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import javax.inject.Inject

class CalendarWidgetInteractor @Inject constructor() : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    suspend fun getDiaryDayEvents(
        firstStartTime: Timestamp,
        lastStartTime: Timestamp
    ): Map<Long, List<DiaryEventItem>> {
        val entries = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(firstStartTime, lastStartTime)
        val groupedEntries = linkedMapOf<Long, MutableList<DiaryEventItem>>()
        // Keying by the day's noon millis puts all items of one day under one key. For example,
        // events at 08:00 and 19:30 on the same day share that day's 12:00 key. The linked map
        // keeps days in first-seen order.
        entries.forEach { entry ->
            groupedEntries.getOrPut(entry.startTime.atNoon().timeInMillis, ::mutableListOf).add(entry)
        }

        return groupedEntries
    }

    suspend fun getDiaryDayInfo(
        firstItemTimestamp: Timestamp,
        lastItemTimestamp: Timestamp
    ): Map<Long, List<DiaryDayActivityGroup>> {
        // Non-fitness clubs yield no activity groups, so their indicator states rest only on
        // events.
        if (clubFeatures.isNonFitness) {
            return emptyMap()
        }

        val entries = diaryActivityItemRepository.getDiaryDayInfoList(firstItemTimestamp, lastItemTimestamp)
        val groupedEntries = linkedMapOf<Long, MutableList<DiaryDayActivityGroup>>()
        entries.forEach { entry ->
            groupedEntries.getOrPut(entry.timestamp.atNoon().timeInMillis, ::mutableListOf).add(entry)
        }

        return groupedEntries
    }

    suspend fun getWeekDayIndicatorStates(
        firstItemTimestamp: Timestamp,
        lastItemTimestamp: Timestamp
    ): Map<Long, WeekPagerDayView.WeekDayIndicatorState> {
        val groupedEvents = getDiaryDayEvents(firstItemTimestamp, lastItemTimestamp)
        val groupedInfoList = getDiaryDayInfo(firstItemTimestamp, lastItemTimestamp)
        val stateMap = mutableMapOf<Long, WeekPagerDayView.WeekDayIndicatorState>()

        // Set union, so a day present in both maps is visited once.
        val timestamps = groupedEvents.keys + groupedInfoList.keys

        for (timestamp in timestamps) {
            val events: List<DiaryEventItem> = groupedEvents[timestamp].orEmpty()
            val infoList: List<DiaryDayActivityGroup> = groupedInfoList[timestamp].orEmpty()

            val eventsAndInfoListAreEmpty = events.isEmpty() && infoList.isEmpty()
            // A day with no events whose groups only carry steps gets INVISIBLE. For example, one
            // group with 4000 steps and no singles, plan, videos or external activities.
            val infoListOnlyWithStepActivities =
                events.isEmpty() && infoList.all {
                    it.totalSteps > 0 && it.amountOfSingleActivities <= 0 && !it.hasPlanInstance() && !it.hasVideoWorkouts() && it.amountOfExternalActivities <= 0
                }

            // Each day takes the first matching branch: INVISIBLE, then OPEN, otherwise CLOSED,
            // which needs every event done and every group finished.
            stateMap[timestamp] = when {
                eventsAndInfoListAreEmpty || infoListOnlyWithStepActivities -> WeekPagerDayView.WeekDayIndicatorState.INVISIBLE

                // OPEN if any event is not done or any group is unfinished; e.g. a plan group with
                // 3 of 5 activities done is open.
                events.any { it.isDone.not() } ||
                    infoList.any {
                        when {
                            // Diary item tied to a Plan
                            it.hasPlanInstance() -> it.amountOfDoneActivities < it.amountOfActivitiesInPlan

                            // Single activities and/or video workouts
                            it.amountOfSingleActivities > 0 || it.hasVideoWorkouts() -> {
                                // Both totals must match their done counts. For example, 2 singles
                                // with 2 done and 0 videos with 0 done counts as finished.
                                val singlesDone = it.amountOfSingleActivities == it.amountOfDoneActivities
                                val videosDone = it.videoWorkoutCount == it.amountOfDoneVideoWorkouts
                                !(singlesDone && videosDone)
                            }

                            // No singles and no video workouts:
                            // done when steps or external activities were recorded
                            else -> !(it.totalSteps > 0 || it.amountOfExternalActivities > 0)
                        }
                    } -> WeekPagerDayView.WeekDayIndicatorState.OPEN

                else -> WeekPagerDayView.WeekDayIndicatorState.CLOSED
            }
        }

        return stateMap
    }
}
