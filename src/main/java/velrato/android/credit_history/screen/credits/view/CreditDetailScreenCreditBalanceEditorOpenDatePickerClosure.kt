/*
 * A suspend function object whose CoroutineScope parameter fits the block type of scope.launch,
 * though the scope itself is never used.
 */
package velrato.android.credit_history.screen.credits.view

import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class CreditDetailScreenCreditBalanceEditorOpenDatePickerClosure(
    private val viewModel: CreditDetailViewModel
): suspend (CoroutineScope) -> Unit {

    // Opens the bottom sheet with the "valid until" date picker.
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is copied so all other fields stay as they are, and the sheet type and
        // visibility change together in one setState call.
        viewModel.setState(
            viewModel.state.value.copy(
                bottomSheetType = CreditDetailViewModel.BottomSheetType.VALID_UNTIL_DATE_PICKER,
                isBottomSheetVisible = true,
            )
        )
    }

}
