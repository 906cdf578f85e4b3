package velrato.android.compose.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet and only then notifies the caller that it was dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure1x1x1(
    val bottomSheetState: SheetState,
    val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * hide() suspends until the sheet animation ends; calling onDismissRequest before that could
     * remove the sheet while it is still visible.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
        onDismissRequest()
    }
}
