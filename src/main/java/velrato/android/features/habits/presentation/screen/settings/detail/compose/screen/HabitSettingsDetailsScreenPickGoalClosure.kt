/*
 * Suspend callback for a goal picked in a bottom sheet: it stores the goal as newGoal in the
 * model's state, then closes the sheet.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.material3.SheetState
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsDetailsScreenPickGoalClosure(
    private val model: HabitSettingsDetailViewModel,
    private val goal: Float,
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        model.setState(
            model.state.value.copy(
                newGoal = goal
            )
        )
        // hide() suspends through the hide animation, so the model dismisses the sheet only once
        // it is gone.
        sheetState.hide()
        model.dismissBottomSheet()
    }
}
