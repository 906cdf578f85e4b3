/*
 * Suspend block run on a back press; it animates the given sheet state to hidden and notifies no
 * callback.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class OptionsBottomSheetContentOptionsBottomSheetContentClosure1x1x1(
    private val bottomSheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
