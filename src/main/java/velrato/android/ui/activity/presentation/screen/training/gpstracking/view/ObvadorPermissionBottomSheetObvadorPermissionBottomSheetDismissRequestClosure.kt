/*
 * Runs as the dismiss-request action, in order: it suspends on hide until the sheet is off screen,
 * then calls dismissBottomSheet on the view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope

/** Hides the bottom sheet and then dismisses it in the view model. */
internal class ObvadorPermissionBottomSheetObvadorPermissionBottomSheetDismissRequestClosure(
    val sheetState: SheetState,
    val viewModel: GpsTrackingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the animation, hide throws, so the view model call
        // below is skipped.
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
