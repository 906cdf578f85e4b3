/*
 * Suspending step that closes a bottom sheet and then runs a callback, meant for launching inside
 * a coroutine scope.
 */
package velrato.android.features.achievements.presentation.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class AchievementDetailBottomSheetContentHideThenReportClosure(
    private val sheetState: SheetState,
    private val onHide: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet finishes hiding; if that is cancelled, onHide is never
        // reached.
        sheetState.hide()
        onHide() // <-- Your code runs after the sheet is fully closed
    }
}
