/*
 * Suspending block launched to close the sheet: it animates the given sheet state hidden, then
 * calls the dismissal callback.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class MonthCalendarBottomSheetMonthCalendarBottomSheetClosure1x1x1(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    // Hides the sheet first and only then reports the dismissal
    override suspend fun invoke(scope: CoroutineScope) {
        // If this throws, as on cancellation, the callback is skipped.
        sheetState.hide()
        onDismissRequest()
    }
}
