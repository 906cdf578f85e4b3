/*
 * Wraps the view model's saveCreditChanges call as a suspend function object that can be passed
 * straight to scope.launch; the scope argument is ignored.
 */
package velrato.android.credit_history.screen.credits.view

import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class CreditDetailScreenCreditDetailScreenSaveCreditChangesClosure(
    private val viewModel: CreditDetailViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveCreditChanges()
    }

}
