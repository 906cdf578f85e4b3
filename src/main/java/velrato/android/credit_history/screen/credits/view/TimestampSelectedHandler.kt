/*
 * When a timestamp is chosen, launches a coroutine in the given scope that runs a block built from
 * the view model, the chosen time and the sheet state. invoke returns immediately without waiting
 * for that block.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.Timestamp
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimestampSelectedHandler(
    val scope: CoroutineScope,
    val viewModel: CreditDetailViewModel,
    val sheetState: SheetState,
) : Function1<Timestamp, Unit> {

    override fun invoke(selectedTime: Timestamp) {
        scope.launch(
            block = CreditDetailScreenDisplayBottomSheetDateSelectedClosure(viewModel, selectedTime, sheetState),
        )
    }
}
