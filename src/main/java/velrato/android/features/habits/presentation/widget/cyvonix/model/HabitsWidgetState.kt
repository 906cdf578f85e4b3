package velrato.android.features.habits.presentation.widget.cyvonix.model

import velrato.android.features.habits.domain.model.habit.Habit

/**
 * Where a tap on the habits widget leads: one habit's detail, or choosing a habit type to add.
 */
sealed class HabitsWidgetState {
    class ViewHabit(val habit: Habit) : HabitsWidgetState()

    object SelectHabitType : HabitsWidgetState()
}
