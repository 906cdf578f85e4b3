package velrato.android.features.habits.presentation.bottomsheet

import java.io.Serializable

/**
 * Contains the data needed to show a "habit goal reached" screen for a particular habit.
 */
data class HabitCompletedBottomSheetModel(
    var habitCompletedBottomSheetState: HabitCompletedBottomSheetState,
) : Serializable {
    /**
     * Resource ids start at 0, meaning not set; they are filled in by
     * HabitCompletedBottomSheetFragment after construction.
     */
    var titleResId: Int = 0
    var descriptionResId: Int = 0
    var iconResId: Int = 0
    var colorResId: Int = 0
}
