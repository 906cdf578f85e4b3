package velrato.android.common.presentation.navigation

import velrato.android.common.data.unit.Timestamp

interface IHabitsNavigator {

    /**
     * Navigates to the Habits feature for the day corresponding to the given timestamp.
     */
    fun navigateToHabitDay(timestamp: Timestamp)

    /**
     * The timestamp may be null when no specific day applies.
     */
    fun navigateToHabit(habitId: String, timestamp: Timestamp?)

    fun navigateToHabits()

}
