/*
 * Implements the explanation view's click listener: it launches a coroutine in the given scope
 * that hides the sheet and then calls dismissBottomSheet on the view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FitzoneExplainBottomSheetFitzoneExplainBottomSheetListenerClosure
    (
    private val sheetState: SheetState,
    private val viewModel: GpsTrackingViewModel,
    private val scope: CoroutineScope
) : ObvadorExplainBottomSheetContent.Listener {

    override fun onClick() {
        scope.launch {
            // hide suspends until the animation ends, so the dismiss runs only afterwards; if the
            // scope is cancelled first, both steps are skipped.
            sheetState.hide()
            viewModel.dismissBottomSheet()
        }
    }
}
