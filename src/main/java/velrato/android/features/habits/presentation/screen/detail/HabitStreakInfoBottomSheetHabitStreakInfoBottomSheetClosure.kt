/*
 * onDismissRequest runs only after hide() returns. If the hide is cancelled, the cancellation
 * exception skips the callback.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

/** Hides the sheet, then notifies the dismiss callback. */
internal class HabitStreakInfoBottomSheetHabitStreakInfoBottomSheetClosure(
    val sheetState: SheetState,
    val onDismissRequest: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onDismissRequest()
    }
}
