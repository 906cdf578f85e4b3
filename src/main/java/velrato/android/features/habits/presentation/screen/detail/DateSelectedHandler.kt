/*
 * Acts as a (Timestamp) -> Unit callback for date selection: each call launches, in the supplied
 * scope, a HabitDetailScreenDisplayBottomSheetClosure built from the view model, that timestamp
 * and the sheet state.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.material3.SheetState

import velrato.android.common.data.unit.Timestamp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateSelectedHandler(
    val scope: CoroutineScope,
    val viewModel: HabitDetailViewModel,
    val sheetState: SheetState
) : (Timestamp) -> Unit {
    override fun invoke(timestamp: Timestamp) {
        scope.launch(block = HabitDetailScreenDisplayBottomSheetClosure(viewModel, timestamp, sheetState))
    }
}
