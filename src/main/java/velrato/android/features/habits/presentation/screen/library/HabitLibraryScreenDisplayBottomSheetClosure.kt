/*
 * Suspend action that switches the habit library to one filter type. The filter is in state before
 * loadHabits runs. The sheet fields are reset only after the hide is awaited. Each setState copies
 * the latest state value, so fields set elsewhere in between are kept.
 */
package velrato.android.features.habits.presentation.screen.library

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.features.habits.domain.model.habit.HabitFilterType
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class HabitLibraryScreenDisplayBottomSheetClosure(
    private val viewModel: HabitLibraryViewModel,
    private val filterType: HabitFilterType,
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    // Applies the chosen filter, reloads the habits, then closes the bottom sheet.
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(viewModel.state.value.copy(habitFilterType = filterType))
        viewModel.loadHabits()
        sheetState.hide()
        viewModel.setState(
            viewModel.state.value.copy(
                bottomSheetState = HabitLibraryState.BottomSheetState.NONE,
                isBottomSheetVisible = false
            )
        )
    }
}
