/*
 * Suspend action that opens the current habit's entry for the given timestamp and then closes the
 * detail bottom sheet. Habits with a body metric type go to navigateToHabit with that type.
 * Activity habits, or a state with no habit, go to navigateToHabitDay. hideBottomSheet runs only
 * after the hide has been awaited.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class HabitDetailScreenDisplayBottomSheetClosure(
    private val viewModel: HabitDetailViewModel,
    private val timestamp: Timestamp,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connectedBodyMetricType = viewModel.state.value.habit?.habitType?.connectedBodyMetricType
        if (connectedBodyMetricType != null) {
            viewModel.habitsNavigator.navigateToHabit(
                connectedBodyMetricType,
                timestamp
            )
        } else {
            viewModel.habitsNavigator.navigateToHabitDay(timestamp)
        }
        sheetState.hide()
        viewModel.hideBottomSheet()
    }
}
