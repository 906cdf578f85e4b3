/*
 * Dismiss handler passed as the block to launch: it suspends while the sheet hides, then tells the
 * view model to dismiss it.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObvadorExplainBottomSheetObvadorExplainBottomSheetDismissRequestClosure(
    private val sheetState: SheetState,
    private val viewModel: GpsTrackingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Awaited first so the hide animation ends before the view model changes state.
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
