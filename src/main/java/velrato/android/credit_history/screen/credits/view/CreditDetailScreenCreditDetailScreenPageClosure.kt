/*
 * Lays out one credit page of the detail screen's pager. It takes the page index from the pager,
 * looks up the matching entry in the state's creditPages list and hands it to CreditDetailsPage
 * with the shared date formatter, view model and color. Editing on the page is turned on or off by
 * the state's showEditorOnItems flag.
 */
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

@Composable
internal fun CreditDetailScreenCreditDetailScreenPageClosure(
    pagerScope: PagerScope,
    page: Int,
    boxScope: BoxWithConstraintsScope,
    dateFormatter: DateFormatter,
    state: CreditDetailState,
    viewModel: CreditDetailViewModel,
    color: Color
) {
    // heightIn uses the enclosing BoxWithConstraints' maxHeight, so every page is at least as tall
    // as the visible area. The padding comes after the size constraints, so it sits inside that
    // minimum height.
    CreditDetailsPage(
        modifier = Modifier
            .heightIn(min = boxScope.maxHeight)
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.content_spacing))
            .padding(
                horizontal = dimensionResource(R.dimen.keyline1),
            ),
        formatter = dateFormatter,
        isEditable = state.showEditorOnItems,
        viewModel = viewModel,
        color = color,
        page = state.creditPages[page],
    )
}
