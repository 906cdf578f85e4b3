package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Builds one pager page, reading the page's data from state.creditPages by the pager index.
 */
internal class CreditDetailScreenCreditDetailScreenClosure12x1x1x3(
    val boxScope: BoxWithConstraintsScope,
    val dateFormatter: DateFormatter,
    val state: CreditDetailState,
    val viewModel: CreditDetailViewModel,
    val color: Color
): @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        CreditDetailsPage(
            modifier = Modifier
                .heightIn(min = boxScope.maxHeight)
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.content_spacing))
                .padding(
                    horizontal = dimensionResource(R.dimen.keyline1),
                ),
            dateFormatter = dateFormatter,
            creditBalanceEditorEnabled = state.showEditorOnItems,
            viewModel = viewModel,
            color = color,
            creditPage = state.creditPages[page],
        )
    }

}
