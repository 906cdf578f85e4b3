package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet and calls [onDismissRequest] once hiding has completed. */
internal class NumberPickerBottomSheetContentNumberPickerBottomSheetContentClosure1x1x1(
    val bottomSheetState: SheetState,
    val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The steps run in sequence, so onDismissRequest is only called once hide() returns. If hide()
     * fails or the coroutine is cancelled, onDismissRequest is never called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
        onDismissRequest()
    }
}
