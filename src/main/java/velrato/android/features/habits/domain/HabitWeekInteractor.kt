package velrato.android.features.habits.domain

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import velrato.android.common.extensions.forEachParallel
import velrato.android.compose.calendar.CalendarWeekState
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import java.util.Calendar
import javax.inject.Inject

class HabitWeekInteractor @Inject constructor() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    /**
     * Field injection: both interactors must be injected before mapWeeksWithDailyGoalsByDataType
     * is called, or accessing them throws.
     */
    @Inject
    lateinit var habitActivityDataInteractor: HabitActivityDataInteractor

    @Inject
    lateinit var habitBodyMetricDataInteractor: HabitBodyMetricDataInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    suspend fun retrieveAndProcessHabitsForWeek(monday: Timestamp): ArrayList<HabitWeek> {
        val allHabitsForWeek = habitInteractor.getAllHabitsForDate(monday)
        val enabledHabits = allHabitsForWeek.filter { it.isOpenEnded() }
        // Pro-only habits the user can no longer use get ended now
        val openEndedHabits = enabledHabits
            .filter {
                // A habit is ended only when the user has a primary club, the habit is pro-only,
                // the user is not pro, and no club enables ADDITIONAL_PRO_HABITS.
                clubFeatures.userDetails.hasPrimaryClub() &&
                    !(clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ADDITIONAL_PRO_HABITS) || !it.isProHabit || userDetails.isPro)
            }

        // Each ended habit is stamped with the current time and written back through replaceHabit
        // before the week is built.
        openEndedHabits.forEach {
            it.timestampEnd = Timestamp.Factory.now()
            habitInteractor.replaceHabit(it)
        }

        // Re-checked after the loop above, so habits that were just given an end timestamp are
        // judged again.
        val openEndedHabitsForWeek = enabledHabits.filter { it.isOpenEnded() }

        // Habits are split by streak data event type because activity and body-metric habits are
        // mapped to weeks by different interactors.
        val habitsByType = openEndedHabitsForWeek.groupBy {
            it.habitType.habitStreakDataEventType
        }

        val habitWeeks = ArrayList<HabitWeek>()
        habitsByType.forEachParallel {
            when (it.key) {
                HabitStreakDataEventType.ACTIVITY -> {
                    val weeks = habitActivityDataInteractor.mapToHabitWeeks(it.value, monday)
                    synchronized(habitWeeks) { habitWeeks.addAll(weeks) }
                }
                HabitStreakDataEventType.BODY_METRIC -> {
                    // The body-metric mapper takes monday first and the habits second, the reverse
                    // of the activity mapper.
                    val weeks = habitBodyMetricDataInteractor.mapToHabitWeeks(monday, it.value)
                    synchronized(habitWeeks) { habitWeeks.addAll(weeks) }
                }
            }
        }

        return habitWeeks
    }

    suspend fun getEnabledHabitsWithDailyGoalsForWeek(monday: Timestamp): List<HabitWeek> {
        val enabledHabits = habitInteractor.habitRepository
            .findWithDayNumberInWeek(monday, HabitType.values())
            .filter { it.value.isOpenEnded() }

        return mapWeeksWithDailyGoalsByDataType(enabledHabits, monday, false)
    }

    /**
     * Unlike the method above, this does not filter on isOpenEnded. It returns the first mapped
     * week, or null when no habit of the type is found.
     */
    suspend fun getHabitWithDailyGoalsForWeekByType(type: HabitType, monday: Timestamp, hasCoachingFeatures: Boolean = true): HabitWeek? {
        val enabledHabits = habitInteractor.habitRepository.findWithDayNumberInWeek(monday, arrayOf(type))
        return mapWeeksWithDailyGoalsByDataType(enabledHabits, monday, hasCoachingFeatures).firstOrNull()
    }

    /**
     * For the habits of a week indexed by day number (0..6), grouped by [HabitStreakDataEventType],
     * collects the habit weeks with daily goals mapped with the data interactor that belongs to
     * that type.
     * @param habitsPerDay the habits of the week by day number.
     * @param dateThatDetailsAreUpdatedSince the date since which the details are updated.
     * @param useActualDailyGoalFromDataIfPresent if an actual goal should be used
     * from data instead of an assumed value.
     * @return a list containing the mapped habit weeks of all habits given.
     */
    suspend fun mapWeeksWithDailyGoalsByDataType(
        habitsPerDay: Map<Int, Habit>,
        dateThatDetailsAreUpdatedSince: Timestamp,
        useActualDailyGoalFromDataIfPresent: Boolean
    ): ArrayList<HabitWeek> {
        // Entries are grouped by event type while keeping their day numbers, so each group is
        // still a map keyed like the input.
        val allHabitsPerType = habitsPerDay.entries
            .groupBy({ it.value.habitType.habitStreakDataEventType }, { Pair(it.key, it.value) })
            .mapValues { it.value.toMap() }
        val mergedList = ArrayList<HabitWeek>()

        // Each event type is handled in parallel, and every branch appends into the same
        // mergedList, so the order of the merged result across types is not fixed.
        allHabitsPerType.forEachParallel { entry ->
            val habitEventType = entry.key
            val habitsOfType = entry.value
            val habitTypes = habitsOfType.values.map {
                it.habitType
            }.distinct()

            when (habitEventType) {
                HabitStreakDataEventType.ACTIVITY -> {
                    val habitWeeksWithDailyGoals = ArrayList<HabitWeek>()
                    // The closure fills habitWeeksWithDailyGoals as its side effect; it is only
                    // read after forEachParallel returns.
                    habitTypes.forEachParallel { habitType ->
                        HabitActivityDataInteractorMapToHabitWeeksWithDailyGoalsClosure(
                            habitsOfType.filterValues { it.habitType == habitType },
                            useActualDailyGoalFromDataIfPresent,
                            habitActivityDataInteractor,
                            dateThatDetailsAreUpdatedSince,
                            ArrayList<HabitDay>(),
                            habitWeeksWithDailyGoals
                        ).invoke(habitType)
                    }
                    // These weeks are added only after every habit of this type has been mapped,
                    // so a single type's weeks stay together in mergedList.
                    synchronized(mergedList) { mergedList.addAll(habitWeeksWithDailyGoals) }
                }
                HabitStreakDataEventType.BODY_METRIC -> {
                    val habitWeeksWithDailyGoals = ArrayList<HabitWeek>()
                    // This mirrors the ACTIVITY branch but maps through the body metric data
                    // interactor.
                    habitTypes.forEachParallel { habitType ->
                        HabitBodyMetricDataInteractorMapToHabitWeeksWithDailyGoalsClosure(
                            habitsOfType.filterValues { it.habitType == habitType },
                            useActualDailyGoalFromDataIfPresent,
                            habitBodyMetricDataInteractor,
                            dateThatDetailsAreUpdatedSince,
                            ArrayList<HabitDay>(),
                            habitWeeksWithDailyGoals
                        ).invoke(habitType)
                    }
                    synchronized(mergedList) { mergedList.addAll(habitWeeksWithDailyGoals) }
                }
            }
        }
        return mergedList
    }

    /**
     * The calendar row of a habit week: each day's own and committed progress, the preferred days
     * on which the habit is active (as Calendar weekday numbers), the days that are enabled or
     * still to come, and the days whose goal is met.
     */
    fun getDisplayValueForCalenderItem(habitWeek: HabitWeek?): CalendarWeekState {
        // The days are sorted by time so every per-day list below follows the same
        // oldest-to-newest order.
        val days = habitWeek?.days.orEmpty().sortedBy { it.day.timeInMillis }
        val preferredDayIndices = days.mapNotNull { day ->
            val dayOfWeek = day.day.toCalendar()[Calendar.DAY_OF_WEEK]
            val habit = habitWeek!!.habit
            val habitDay = Habit.Day.values().first { it.dayIndex == dayOfWeek }
            if (habit.isActiveOn(day.day) && habit.preferredDays.contains(habitDay)) dayOfWeek else null
        }
        return CalendarWeekState(
            weekDays = days.map { it.day },
            progressValue = days.associate { it.day to it.valuePercent },
            secondaryProgressValue = days.associate { it.day to it.committedPercent },
            daysToHighlight = preferredDayIndices,
            showBackgroundOverlay = days.map { it.isHabitEnabledOnDay || it.day.isFuture() },
            showCircleProgressBackground = days.map { it.isGoalMet },
        )
    }

    /**
     * The current streak of the habit's type as last stored by the streak interactor; empty when
     * no streak data was stored yet.
     */
    fun retrieveStreakForHabitWithGoalAchieved(habit: Habit): List<Int> =
        listOfNotNull(HabitStreakInteractor.loadStreakData(habit.habitType)?.streakDataJsonModel?.currentStreak)
}
