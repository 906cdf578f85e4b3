/*
 * Immutable snapshot of the habit settings detail screen, replaced as a whole through copy on
 * every change. It carries the enable toggle, the saving flag, the item being edited, which bottom
 * sheet is open and whether it shows, and pending edits. A null newGoal or newPreferredDays means
 * no pending edit, and saveChanges then falls back to the stored habit's values.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel.BottomSheetType
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem

@StabilityInferred(parameters = 0)
data class HabitSettingsDetailState(
    val isHabitEnabled: Boolean,
    val isSaving: Boolean,
    val habitSettingsDetailItem: HabitSettingsDetailItem?,
    val stepSource: String,
    val bottomSheetType: BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val newGoal: Float?,
    val newHabit: Habit?,
    val newPreferredDays: Set<Habit.Day>?,
    val userWaterUnitMl: Int,
) {
    companion object {
        /**
         * Starting value: no item, hidden sheet of type NONE, every pending edit null and a water
         * unit of 0 ml.
         */
        val EMPTY =
            HabitSettingsDetailState(
                isHabitEnabled = false,
                isSaving = false,
                habitSettingsDetailItem = null,
                stepSource = "",
                bottomSheetType = BottomSheetType.NONE,
                isBottomSheetVisible = false,
                newGoal = null,
                newHabit = null,
                newPreferredDays = null,
                userWaterUnitMl = 0,
            )
    }
}
