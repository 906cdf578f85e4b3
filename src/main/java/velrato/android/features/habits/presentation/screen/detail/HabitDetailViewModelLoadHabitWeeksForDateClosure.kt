/*
 * Builds one week of the habit detail calendar. It takes the habit week from the interactor and
 * adds a CalendarWeekState whose lists are all derived from the same date-sorted days. Index i in
 * every list therefore refers to the same day. Both output lists belong to the caller and are
 * filled in place.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.unit.Timestamp
import velrato.android.compose.calendar.CalendarWeekState
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import java.util.Calendar

/**
 * Loads the habit week for the given timestamp and, when found, appends it and its calendar state
 * to the given lists.
 */
internal class HabitDetailViewModelLoadHabitWeeksForDateClosure(
    private val viewModel: HabitDetailViewModel,
    private val habitType: HabitType,
    private val habitWeeks: ArrayList<HabitWeek>,
    private val weekStates: ArrayList<CalendarWeekState>
) : suspend (Timestamp) -> Unit {
    override suspend fun invoke(mondayTimestamp: Timestamp) {
        // A null result skips the week completely, so the two lists only ever grow together.
        val habitWeek = viewModel.habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(
            habitType, mondayTimestamp, true
        ) ?: return

        habitWeeks.add(habitWeek)

        // Sorting by milliseconds puts weekDays, the overlay and the goal-met flags in day order,
        // whatever order the interactor returns the days in.
        val days = habitWeek.days.sortedBy { it.day.timeInMillis }
        val localProgressMap = days.associate { it.day to it.valuePercent }
        val remoteProgressMap = days.associate { it.day to it.committedPercent }
        // True for any future day, even one the habit is not enabled on.
        val overlay = days.map { it.isHabitEnabledOnDay || it.day.isFuture }
        // These are Calendar.DAY_OF_WEEK numbers (Sunday 1 to Saturday 7), not list positions. For
        // example, a preferred Wednesday on which the habit is active gives 4, and a preferred day
        // before the habit is active is left out. first throws if no Habit.Day has a matching
        // dayIndex.
        val preferredDayIndices = days.mapNotNull { day ->
            val dayOfWeek = day.day.toCalendar()[Calendar.DAY_OF_WEEK]
            val habit = habitWeek.habit
            val habitDay = Habit.Day.values().first { it.dayIndex == dayOfWeek }
            val isPreferred = habit.preferredDays.contains(habitDay)

            if (habit.isActiveOn(day.day) && isPreferred) {
                dayOfWeek
            } else {
                null
            }
        }
        val dayTimestamps = days.map { it.day }
        val goalMetList = days.map { it.isGoalMet }

        weekStates.add(
            CalendarWeekState(
                weekDays = dayTimestamps,
                progressValue = localProgressMap,
                secondaryProgressValue = remoteProgressMap,
                daysToHighlight = preferredDayIndices,
                showBackgroundOverlay = overlay,
                showCircleProgressBackground = goalMetList,
            )
        )
    }
}
