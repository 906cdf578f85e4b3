/*
 * Builds the flat diary list for a date range. It loads event items, day activity groups, plan
 * instance days and an optional steps habit, then groups each source by the noon millis of its
 * day. The union of those day keys goes into a sorted set. mapToDiaryItemsWithDateItems walks that
 * set from earliest to latest, adding month dividers, the inherited mapper's day items and an
 * empty item for today. The injected fields must be set before either suspend method runs. The
 * workout lookup reuses the same path for a single day.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import java.util.TreeSet
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DiaryItemInteractor @Inject constructor() : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var clubFeatures: ClubFeatures

    suspend fun getDiaryItemsForDays(
        dayStart: Timestamp,
        dayEnd: Timestamp,
        referenceTimestamp: Timestamp?,
        addEmptyToday: Boolean
    ): List<ListItem> {
        // Events are fetched from the start of dayStart to the end of dayEnd, while the day info
        // list below receives the raw timestamps.
        val diaryEventItems = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(
            dayStart.withTime(0, 0, 0),
            dayEnd.endOfDay()
        )

        // For these users, day info and plan instances stay empty, so only events and today can
        // produce dates.
        val isNonClubUser = clubFeatures.isNonFitness && userDetails.isTestAccount.not()

        val dayInfoItems = if (isNonClubUser) {
            arrayListOf()
        } else {
            diaryActivityItemRepository.getDiaryDayInfoList(dayStart, dayEnd)
        }

        val planInstances = if (isNonClubUser) {
            mapOf()
        } else {
            diaryActivityItemRepository.getDaysOfPlanInstances()
        }

        // Only one STEPS habit is looked up, for dayEnd's day, and the same habit is handed to
        // every day's mapping.
        val habit = if (clubFeatures.isHabitsEnabled().not()) null else {
            val localTime = dayEnd
            habitRepository.findByTypeInDay(localTime, HabitType.STEPS)
        }

        // Keying by noon millis gives one key per calendar day, so events, info groups and today's
        // entry for the same day share a key.
        val groupedDiaryEvents = diaryEventItems.groupBy { it.startTime.atNoon().timeInMillis }
        val groupedDiaryInfoItems = dayInfoItems.groupBy { it.timestamp.atNoon().timeInMillis }

        val allDates = sortedSetOf<Long>()

        val today = Timestamp.now()

        // Today gets a key only when now lies strictly inside the range, so it is listed even
        // without data; the sorted set drops the duplicate if events also fall today.
        if (dayStart.withTime(0, 0, 0).timeInMillis < today.timeInMillis && dayEnd.endOfDay().timeInMillis > today.timeInMillis) {
            allDates.add(Timestamp.now().atNoon().timeInMillis)
        }

        // We add the remaining dates
        allDates.addAll(groupedDiaryEvents.keys)
        allDates.addAll(groupedDiaryInfoItems.keys)

        return mapToDiaryItemsWithDateItems(
            allDates,
            groupedDiaryInfoItems,
            groupedDiaryEvents,
            planInstances,
            habit,
            referenceTimestamp,
            addEmptyToday
        )
    }

    suspend fun getDiaryWorkoutItemForPlanInstanceId(
        timestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceRemoteId: Long
    ): DiaryWorkoutItem? {
        // A zero id counts as unset and never matches, so a workout is found by whichever id is
        // known.
        return getDiaryItemsForDays(timestamp.withTime(0, 0, 0), timestamp.endOfDay(), null, false)
            .filterIsInstance<DiaryWorkoutItem>()
            .firstOrNull {
                (it.planInstanceLocalId != 0L && it.planInstanceLocalId == planInstanceLocalId) ||
                    (it.planInstanceRemoteId != 0L && it.planInstanceRemoteId == planInstanceRemoteId)
            }
    }

    suspend fun mapToDiaryItemsWithDateItems(
        allDates: TreeSet<Long>,
        groupedDiaryInfoItems: Map<Long, List<DiaryDayActivityGroup>>,
        groupedDiaryEvents: Map<Long, List<DiaryEventItem>>,
        planInstances: Map<Long, Set<Long>>,
        habit: Habit?,
        referenceTimestamp: Timestamp?,
        addEmptyToday: Boolean
    ): List<ListItem> {
        val items = arrayListOf<ListItem>()
        // With no dates, the result is empty, even when a reference timestamp is given.
        if (allDates.isEmpty()) {
            return items
        }
        // We traverse the dates from the earliest to the latest, adding a month divider where the month changes, and mapping the rest of list items
        var firstItemDate = Timestamp.fromMillis(allDates.first())
        // firstItemDate holds the month of the previous day; the change is staged here and applied
        // only after the day is mapped.
        var nextFirstItemDate = firstItemDate
        // The leading divider appears only in addEmptyToday mode, when the earliest day is in a
        // different month than the reference.
        if (referenceTimestamp != null && !firstItemDate.isSameMonth(referenceTimestamp) && addEmptyToday) {
            val monthName = createMonthDividerItem(firstItemDate)
            items.add(monthName)
        }
        // For example, with Jan 30 and Feb 2, Jan 30 gets no divider, but Feb 2 differs from
        // January, gets one, and becomes the month to compare against.
        allDates.forEach { dateMillis ->
            val currentTimestamp = Timestamp.fromMillis(dateMillis)

            // We add a month divider if necessary
            if (!currentTimestamp.isSameMonth(firstItemDate)) {
                val monthName = createMonthDividerItem(currentTimestamp)
                items.add(monthName)
                nextFirstItemDate = currentTimestamp
            }

            val dayItems = mapToDiaryDayItems(
                dateMillis,
                groupedDiaryEvents,
                groupedDiaryInfoItems,
                planInstances,
                listOfNotNull(habit),
                isWeekView = true,
                isFullGrid = false
            )

            items.addAll(dayItems)

            // Today gets the empty placeholder when the mapper returned at most one item for it.
            if (currentTimestamp.isToday && dayItems.size <= 1) {
                // We add the empty item in today's diary
                val emptyItem = DiaryEmptyItem(currentTimestamp)
                items.add(emptyItem)
            }

            firstItemDate = nextFirstItemDate
        }

        // After the loop, firstItemDate is in the last day's month; for example, a last day in
        // March with a May reference appends a May divider at the end.
        if (referenceTimestamp != null && !firstItemDate.isSameMonth(referenceTimestamp) && addEmptyToday.not()) {
            val monthName = createMonthDividerItem(referenceTimestamp)
            items.add(monthName)
        }
        return items
    }

    fun createMonthDividerItem(firstItemDate: Timestamp): DiaryMonthDividerItem {
        return DiaryMonthDividerItem(firstItemDate)
    }

    fun createHeaderAndEmptyItems(timestamp: Timestamp): ArrayList<ListItem> {
        return arrayListOf(
            DiaryHeaderItem(timestamp), DiaryEmptyItem(timestamp)
        )
    }
}
