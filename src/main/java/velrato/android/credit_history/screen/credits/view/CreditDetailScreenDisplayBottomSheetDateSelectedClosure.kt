package velrato.android.credit_history.screen.credits.view

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.Timestamp
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the selected day in the state, hides the bottom sheet and then
 * tells the view model the bottom sheet is hidden.
 */
internal class CreditDetailScreenDisplayBottomSheetDateSelectedClosure(
    val viewModel: CreditDetailViewModel,
    val it: Timestamp,
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The new date is written to the state before the sheet is hidden, so it is already set when
     * the hide animation ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(
            viewModel.state.value.copy(
                creditValidUntil = it,
            ),
        )
        // Suspends until the hide animation finishes; hideBottomSheet runs only after that, and
        // not at all if the coroutine is cancelled first.
        sheetState.hide()

        viewModel.hideBottomSheet()
    }
}
