/*
 * Suspend block that closes the heart-rate zone sheet when launched on a coroutine scope.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then tells the view model that it was dismissed
internal class HeartRateZoneBottomSheetHeartRateZoneBottomSheetDismissRequestClosure(
    private val sheetState: SheetState,
    private val viewModel: GpsTrackingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // Runs only after hide returns, so the view model learns of the dismissal once the sheet
        // is fully hidden; cancellation during hide skips it.
        viewModel.dismissBottomSheet()
    }
}
