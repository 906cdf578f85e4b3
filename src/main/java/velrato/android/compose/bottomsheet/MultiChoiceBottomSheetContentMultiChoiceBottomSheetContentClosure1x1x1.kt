/*
 * Suspending block, launched from the multi-choice sheet's dismiss handler, that closes the sheet
 * and then reports the dismissal.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure1x1x1(
    private val bottomSheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet is hidden, so the callback runs only after the sheet has
        // closed.
        bottomSheetState.hide()
        onDismissRequest()
    }
}
