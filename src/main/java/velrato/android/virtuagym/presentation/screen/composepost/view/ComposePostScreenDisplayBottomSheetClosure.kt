/*
 * Hides the sheet, then tells the view model to dismiss it. hide suspends while the sheet animates
 * away, so the dismissal follows the animation.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class ComposePostScreenDisplayBottomSheetClosure(
    private val sheetState: SheetState,
    private val viewModel: ComposePostViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
