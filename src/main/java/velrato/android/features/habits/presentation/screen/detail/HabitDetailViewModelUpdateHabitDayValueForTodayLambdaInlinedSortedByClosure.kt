/*
 * Comparator that orders habit days by their day's time in milliseconds, earliest first; equal
 * times compare as zero.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.features.habits.domain.model.habit.HabitDay

class HabitDetailViewModelUpdateHabitDayValueForTodayLambdaInlinedSortedByClosure : Comparator<HabitDay> {
    override fun compare(first: HabitDay, second: HabitDay): Int {
        return compareValues(first.day.timeInMillis, second.day.timeInMillis)
    }
}
