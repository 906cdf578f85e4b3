/*
 * Holds one immutable snapshot of everything the habit detail screen shows: the habit, its
 * selected day and week, calendar grids, streak data, an optional body metric and which bottom
 * sheet is open. The companion supplies a starting value with every nullable field null, every
 * list empty, no sheet open and the activity calendar off.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.unit.Timestamp
import velrato.android.compose.calendar.CalendarWeekState
import velrato.android.features.habits.domain.db.habitstreak.models.HabitStreakDataJsonModel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition

/**
 * Being a data class, it gets structural equality and copy, so one field can change while the rest
 * are kept.
 */
data class HabitDetailState(
    val habit: Habit?,
    val selectedHabitDay: HabitDay?,
    val selectedHabitDayTimestamp: Timestamp?,
    val habitWeek: HabitWeek?,
    val habits: List<HabitWeek>,
    val calendarWeekStates: List<List<CalendarWeekState>>,
    val visibleDates: List<List<Timestamp>>,
    val selectedMonth: Timestamp,
    val streakData: HabitStreakDataJsonModel?,
    val bottomSheetState: BottomSheetState,
    val isBottomSheetVisible: Boolean,
    val isActivityCalendarEnabled: Boolean,
    val activeConnection: HabitDetailViewModel.ActiveConnection?,
    val bodyMetric: BodyMetric?,
    val bodyMetricDefinition: BodyMetricDefinition?
) {
    /**
     * Says which content the bottom sheet holds; visibility is tracked separately in
     * isBottomSheetVisible, so the two can disagree.
     */
    enum class BottomSheetState {
        NONE, CALENDAR_DAY, STREAK_INFO
    }

    companion object {
        /**
         * Timestamp.Factory.now() runs once, when the companion object is first initialized, so
         * every later use of defaultState shares that same selectedMonth.
         */
        val defaultState = HabitDetailState(
            habit = null,
            habitWeek = null,
            selectedHabitDay = null,
            selectedHabitDayTimestamp = null,
            habits = emptyList(),
            calendarWeekStates = emptyList(),
            visibleDates = emptyList(),
            selectedMonth = Timestamp.Factory.now(),
            streakData = null,
            isActivityCalendarEnabled = false,
            activeConnection = null,
            bottomSheetState = BottomSheetState.NONE,
            isBottomSheetVisible = false,
            bodyMetric = null,
            bodyMetricDefinition = null
        )
    }
}
