package velrato.android.features.habits.presentation.screen.library

import velrato.android.features.habits.domain.model.habit.HabitFilterType

/**
 * What the user did on the habit library screen.
 */
sealed class HabitLibraryUserInteraction {

    /** A habit card was tapped; the key is the habit's type technical value. */
    data class OnHabitClicked(val key: String) : HabitLibraryUserInteraction()

    /** A filter was picked in the filter sheet; null clears the filter. */
    data class OnHabitFilterOptionSelected(val filterType: HabitFilterType?) : HabitLibraryUserInteraction()
}
