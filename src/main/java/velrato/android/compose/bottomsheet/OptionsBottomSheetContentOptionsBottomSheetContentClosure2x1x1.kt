/*
 * Suspend block for the sheet's dismiss request. It hides the sheet and then calls
 * onDismissRequest.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class OptionsBottomSheetContentOptionsBottomSheetContentClosure2x1x1(
    private val bottomSheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
        // This runs only if hide() returns normally, so the callback comes after the hide has
        // finished.
        onDismissRequest()
    }
}
