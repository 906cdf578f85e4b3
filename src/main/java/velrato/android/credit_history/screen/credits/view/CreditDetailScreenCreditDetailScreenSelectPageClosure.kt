/*
 * Maps a pager page index to its credit page and stores it as selectedPage in the view model
 * state, leaving other fields unchanged.
 */
package velrato.android.credit_history.screen.credits.view

import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

internal class CreditDetailScreenCreditDetailScreenSelectPageClosure(
    private val viewModel: CreditDetailViewModel
): suspend (Int) -> Unit {

    override suspend fun invoke(pageIndex: Int) {
        // Throws if pageIndex lies outside creditPages.
        val selectedPage = viewModel.state.value.creditPages[pageIndex]
        viewModel.setState(
            viewModel.state.value.copy(
                selectedPage = selectedPage
            )
        )
    }

}
