/*
 * Suspend block that animates the given sheet closed when launched on a coroutine scope.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class ObvadorExplainBottomSheetObvadorExplainBottomSheetBackClosure(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only hides the sheet; nothing in any view model is changed here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
