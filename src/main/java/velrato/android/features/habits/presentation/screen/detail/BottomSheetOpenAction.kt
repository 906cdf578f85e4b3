package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet action of the habit detail screen; [kind] 1 dismisses the sheet: it hides it and,
 * once hidden, calls [callback]. Any other kind shows the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetOpenAction(
    private val scope: CoroutineScope,
    private val kind: Int,
    private val sheetState: SheetState,
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (kind == 1) {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    callback()
                }
            }
        } else {
            scope.launch { sheetState.show() }
        }
    }
}
