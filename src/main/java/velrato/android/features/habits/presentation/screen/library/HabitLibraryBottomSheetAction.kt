/*
 * Builds the callbacks the habit library UI uses to drive its bottom sheet. Showing and hiding
 * copy the view model's current state with a new sheet kind and visibility flag and pass it to
 * setState. Choosing a filter type instead launches a coroutine in the caller's scope.
 */
package velrato.android.features.habits.presentation.screen.library

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.features.habits.domain.model.habit.HabitFilterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun HabitLibraryBottomSheetAction(
    coroutineScope: CoroutineScope,
    viewModel: HabitLibraryViewModel,
    sheetState: SheetState,
): (HabitFilterType) -> Unit = { habitType ->
    coroutineScope.launch(
        block = HabitLibraryScreenDisplayBottomSheetClosure(viewModel, habitType, sheetState)
    )
}

/**
 * Sets the same two fields as closeHabitFilterBottomSheet in the view model.
 */
internal fun hideBottomSheetAction(viewModel: HabitLibraryViewModel): () -> Unit = {
    viewModel.setState(
        viewModel.state.value.copy(
            bottomSheetState = HabitLibraryState.BottomSheetState.NONE,
            isBottomSheetVisible = false,
        )
    )
}

internal fun showHabitFilterBottomSheetAction(viewModel: HabitLibraryViewModel): () -> Unit = {
    viewModel.setState(
        viewModel.state.value.copy(
            bottomSheetState = HabitLibraryState.BottomSheetState.HABIT_FILTER,
            isBottomSheetVisible = true,
        )
    )
}
