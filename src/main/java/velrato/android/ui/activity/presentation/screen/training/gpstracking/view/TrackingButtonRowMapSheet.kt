/*
 * Sets the view model's bottom sheet type to MAP first, then suspends on SheetState.show() until
 * the sheet opens, so callers must run it in a coroutine.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

suspend fun showMapBottomSheet(viewModel: GpsTrackingViewModel, sheetState: SheetState) {
    viewModel.showBottomSheet(GpsTrackingState.BottomSheetType.MAP)
    sheetState.show()
}
