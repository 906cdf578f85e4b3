/*
 * Comparator that orders week states by the time of their first day, earliest week first; an empty
 * weekDays list throws.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.compose.calendar.CalendarWeekState

class HabitDetailViewModelLoadHabitWeeksForDateLambdaInlinedSortedByClosure : Comparator<CalendarWeekState> {
    override fun compare(first: CalendarWeekState, second: CalendarWeekState): Int {
        return compareValues(first.weekDays[0].timeInMillis, second.weekDays[0].timeInMillis)
    }
}
