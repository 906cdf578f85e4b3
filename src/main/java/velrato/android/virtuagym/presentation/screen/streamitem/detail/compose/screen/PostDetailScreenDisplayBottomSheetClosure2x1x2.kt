/*
 * A suspending block that first hides the bottom sheet and then tells the view model to dismiss
 * it.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

class PostDetailScreenDisplayBottomSheetClosure2x1x2(
    private val sheetState: SheetState,
    private val viewModel: PostDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet's hide animation ends, so the view model is told only
        // after the sheet is out of view.
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
