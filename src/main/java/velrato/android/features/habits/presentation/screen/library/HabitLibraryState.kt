/*
 * Holds the habit library screen's immutable state: the habits shown, which bottom sheet is open
 * and whether it is visible, the selected filter type, and the offered filter options.
 */
package velrato.android.features.habits.presentation.screen.library

import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitFilterType

data class HabitLibraryState(
    val habits: List<Habit>,
    val bottomSheetState: BottomSheetState,
    val isBottomSheetVisible: Boolean,
    val habitFilterType: HabitFilterType?,
    val filterOptions: List<HabitFilterType>?,
) {
    companion object {
        /**
         * Starting point with nothing loaded; filterOptions is null so loadHabits computes it.
         */
        val EMPTY = HabitLibraryState(
            habits = listOf(),
            bottomSheetState = BottomSheetState.NONE,
            isBottomSheetVisible = false,
            habitFilterType = null,
            filterOptions = null,
        )
    }

    enum class BottomSheetState {
        NONE,
        HABIT_FILTER,
    }
}
