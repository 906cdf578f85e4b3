/*
 * Builds the scrollable body of the credit detail screen: a balance editor at the top, then a row
 * of tabs above a horizontal pager. Tab titles come from the page list in the state. The tabs and
 * the pager share one PagerState, so selecting a tab and swiping between pages stay in step. Each
 * pager page is drawn by the page closure, which gets the pager scope, the page index and the
 * outer box scope.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.tabs.SliderTabs
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreditDetailScreenCreditDetailScreenContentClosure(
    boxScope: BoxWithConstraintsScope,
    scrollState: ScrollState,
    viewModel: CreditDetailViewModel,
    state: CreditDetailState,
    accentColor: Color,
    secondaryColor: Color,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    formatter: DateFormatter,
    sheetState: SheetState,
    navController: NavController,
    pagerState: PagerState,
) {
    // The whole column scrolls with scrollState, so the editor, tabs and pager all scroll
    // together.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The colours cross over here: the editor receives accentColor as its primary colour and
        // secondaryColor as its accent colour.
        CreditBalanceEditor(
            viewModel = viewModel,
            state = state,
            primaryColor = accentColor,
            accentColor = secondaryColor,
            keyboardController = keyboardController,
            scope = scope,
            dateFormatter = formatter,
            modalBottomSheetState = sheetState,
            navController = navController,
        )

        val tabsModifier =
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .padding(top = dimensionResource(R.dimen.keyline1))

        val tabs =
            state.creditPages.map {
                // stringResource is a composable call; it can be used here because map is inline
                // and runs inside this composable's body.
                var astyTitle = stringResource(it.pageTitleResId)

                // The scheduled tab shows how many scheduled items there are
                if (it == CreditDetailViewModel.Page.SCHEDULED) {
                    // For example, with three scheduled items the tab title becomes "<title> (3)".
                    // The count follows the list on each recomposition.
                    astyTitle += " (${state.creditScheduledItems.size})"
                }

                astyTitle
            }

        val tabHandler =
            remember(scope, pagerState) {
                // Keying remember on scope and pagerState keeps the same handler across
                // recompositions and creates a new one only when either key changes.
                CreditDetailInputHandler(0, scope, pagerState)
            }

        SliderTabs(
            modifier = tabsModifier,
            pageTitles = tabs,
            pagerState = pagerState,
            selectedColor = accentColor,
            onPageSelected = tabHandler,
        )

        // The pager's page lambda passes its receiver on as the first argument, so the closure can
        // use the pager scope.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            CreditDetailScreenCreditDetailScreenPageClosure(
                this,
                page,
                boxScope,
                formatter,
                state,
                viewModel,
                accentColor,
            )
        }
    }
}
