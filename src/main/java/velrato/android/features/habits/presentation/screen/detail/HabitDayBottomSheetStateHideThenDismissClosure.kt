package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Hides the bottom sheet, then reports the dismissal once the hide animation has finished.
internal class HabitDayBottomSheetStateHideThenDismissClosure(
  private val sheetState: SheetState,
  private val onDismiss: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // hide() suspends until the animation ends, so onDismiss runs only after the sheet is hidden;
    // if the scope is cancelled first, onDismiss is skipped.
    sheetState.hide()
    onDismiss()
  }
}
