package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayActivityGroup
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemMapper
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarDayPageInteractor @Inject constructor() : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var habitInteractor: HabitInteractor

    /**
     * Groups the timeframe's events by the epoch millis of noon on each event's start day, so all
     * events of one calendar day share a key. getDiaryDayInfo uses the same key, which lets the
     * two maps be merged by day.
     */
    suspend fun getDiaryDayEvents(startTime: Timestamp, endTime: Timestamp): Map<Long, List<DiaryEventItem>> {
        return diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(startTime, endTime)
                .groupBy({ it.startTime.atNoon().timeInMillis }, { it })
    }

    suspend fun getDiaryDayInfo(startTime: Timestamp, endTime: Timestamp): Map<Long, List<DiaryDayActivityGroup>> {
        // Non-fitness clubs get no activity groups unless the user is a test account, so such days
        // add no keys to the date set.
        if (clubFeatures.isNonFitness && !userDetails.isTestAccount) {
            return emptyMap()
        }

        return diaryActivityItemRepository.getDiaryDayInfoList(startTime, endTime)
                .groupBy({ it.timestamp.atNoon().timeInMillis }, { it })
    }

    /**
     * Because the TreeSet iterates in ascending order, the earliest maxPages dates are mapped. For
     * example, dates {d1, d2, d3} with maxPages 1 maps only d1. Each date goes through the
     * inherited per-day overload, and only DiaryDayItem results are kept; other ListItem types are
     * dropped.
     */
    suspend fun mapToDiaryDayItems(dates: TreeSet<Long>, activitiesGrouped: Map<Long, List<DiaryDayActivityGroup>>, diaryEventItems: Map<Long, List<DiaryEventItem>>, diaryScheduledItems: Map<Long, Set<Long>>, dayHabits: List<Habit>, maxPages: Int): List<DiaryDayItem> {
        val mapped: MutableList<DiaryDayItem> = mutableListOf()
        dates.take(minOf(dates.size, maxPages)).forEach {
            mapped.addAll(mapToDiaryDayItems(it, diaryEventItems, activitiesGrouped, diaryScheduledItems, dayHabits, false, true).filterIsInstance<DiaryDayItem>())
        }
        return mapped
    }

    suspend fun getDiaryItemsForDay(timestamp: Timestamp): List<ListItem> {
        // All repository and interactor calls for the day run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // The query window runs from midnight to the end of the given day. Keys from both maps
            // therefore normally fall on this one day's noon.
            val startTime = timestamp.withTime(0, 0, 0)
            val endTime = timestamp.endOfDay()
            val diaryEventItems = getDiaryDayEvents(startTime, endTime)
            val activitiesGrouped = getDiaryDayInfo(startTime, endTime)
            // A sorted set merges the event and activity keys, so a day present in both collapses
            // to one entry.
            val dates: TreeSet<Long> = sortedSetOf()
            dates.addAll(diaryEventItems.keys)
            dates.addAll(activitiesGrouped.keys)
            val habits = ArrayList<Habit>()

            if (clubFeatures.isHabitsEnabled) {
                // The steps habit is added only when the repository finds one for this day; a null
                // result is skipped.
                habitRepository.findByTypeInDay(timestamp, HabitType.STEPS)?.let {
                    habits.add(it)
                }

                if (timestamp.isToday) {
                    // Add manual daily input habits to the diary day if the user's preferred manual input day is the current day.
                    val allHabitsForDate = habitInteractor.getAllHabitsForDate(timestamp)
                    val allManualInputHabitsForDay = allHabitsForDate.filter { it.habitType.hasManualInput }
                    if (allManualInputHabitsForDay.isNotEmpty()) {
                        allManualInputHabitsForDay.forEach { habit ->
                            val preferredDays = habit.preferredDays.map { it.dayIndex }
                            // The habit is kept when the timestamp's dayOfWeek equals one of the
                            // dayIndex values of its preferred days. The two are compared
                            // directly, without conversion.
                            if ((timestamp.dayOfWeek) in preferredDays) {
                                habits.add(habit)
                            }
                        }

                        // Adds today's noon key when the day has no events or activities but has
                        // habits, so habits alone still produce a day item. A steps habit found
                        // earlier also counts, but only inside this branch.
                        if (!dates.contains(timestamp.atNoon().timeInMillis) && habits.isNotEmpty()) {
                            dates.add(timestamp.atNoon().timeInMillis)
                        }
                    }
                }
            }

            // Uses the same non-fitness and test-account gate as getDiaryDayInfo.
            val diaryScheduledItems = if (clubFeatures.isNonFitness && !userDetails.isTestAccount) {
                emptyMap()
            } else {
                diaryActivityItemRepository.getDaysOfPlanInstances()
            }

            // A limit of 1 maps only the earliest date in the set, giving the items for this
            // single day.
            return@withContext mapToDiaryDayItems(dates, activitiesGrouped, diaryEventItems, diaryScheduledItems, habits, 1)
        }
    }
}
