/*
 * Renders the list for one credit page. It shows a loader while loading and an empty state when
 * the page has no items. Otherwise it shows an optional info text, then the items with a month
 * header before each change of month, then an optional footer and space for the navigation bar.
 * The items are taken from the view model's current state value for the chosen page. The loading
 * flag and the unlimited flag come from the state returned by subscribeToState. Headers are placed
 * by comparing each item only with the one before it, and nothing here sorts the list.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.emptystate.EmptyState
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shows the credit items of the given page grouped per month,
 * or a loader while loading and an empty state when there are no items.
 */
@Composable
@JvmName("CreditDetailsPage")
fun CreditDetailsPage(
    modifier: Modifier,
    formatter: DateFormatter,
    isEditable: Boolean,
    viewModel: CreditDetailViewModel,
    color: Color,
    page: CreditDetailViewModel.Page,
) {
    // Only isLoading and clubMemberCredit are read from this value below.
    val creditDetailState: CreditDetailState = viewModel.subscribeToState()

    // The when has no else branch, so it must cover every Page value. Adding a value to Page needs
    // a branch here.
    val items =
        when (page) {
            CreditDetailViewModel.Page.HISTORY -> viewModel.state.value.creditHistoryItems
            CreditDetailViewModel.Page.SCHEDULED -> viewModel.state.value.creditScheduledItems
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading takes precedence: while it is true the loader shows even if the list already
        // holds items.
        if (creditDetailState.isLoading) {
            BrandAwareLoader(
                modifier =
                    Modifier
                        .padding(top = 200.dp)
                        .align(Alignment.CenterHorizontally),
                spinnerTint = color,
            )
        } else if (items.isEmpty()) {
            EmptyState(
                modifier =
                    Modifier
                        .padding(top = 200.dp)
                        .align(Alignment.CenterHorizontally),
                text = stringResource(page.pageEmptyStateResId),
                emptyStateIconRes = R.drawable.ic_list_toned,
                color = color,
            )
        } else {
            // A null info-text resource id skips both the text and the spacer after it.
            page.pageInfoTextResId?.let {
                Text(
                    text = stringResource(it),
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    color = colorResource(R.color.fg_text_secondary),
                    textAlign = TextAlign.Start,
                    style =
                        typography.bodyMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                        ),
                )

                Spacer(
                    Modifier.padding(top = dimensionResource(R.dimen.content_spacing)),
                )
            }

            // The first item always gets a header, because header is a non-null String and
            // lastHeader starts as null, so the two never match.
            var firstMonth = -1
            var lastHeader: String? = null

            // Each item's date is validFromTimestamp when it is set, otherwise timestamp, and that
            // same date feeds both the month and the header.
            items.forEach { creditHistoryItem ->
                val month =
                    creditHistoryItem.validFromTimestamp?.let { timestamp ->
                        timestamp.getMonth()
                    }
                        ?: creditHistoryItem.timestamp.getMonth()

                val header =
                    DateFormatter.formatDate(
                        creditHistoryItem.validFromTimestamp ?: creditHistoryItem.timestamp,
                        DateFormatter.DateFormat._JANUARY,
                        true,
                    )

                // A month header is shown whenever the month changes
                if (firstMonth != month || lastHeader != header) {
                    // For example, items dated March, March, April produce headers before the
                    // first and third items. The order March, April, March produces three headers,
                    // since only the previous item is compared.
                    Text(
                        text = header.uppercase(),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.content_spacing)),
                        color = colorResource(R.color.fg_text_tertiary),
                        textAlign = TextAlign.Start,
                        style =
                            typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                    )

                    Spacer(
                        Modifier.padding(top = dimensionResource(R.dimen.content_spacing)),
                    )

                    // Both values are stored so that the next item gets a header only when its
                    // month or formatted header differs.
                    firstMonth = month
                    lastHeader = header
                }

                // plusForZero is true only when the member's credit is marked unlimited. A null
                // clubMemberCredit gives false.
                CreditDetailsRow(
                    item = creditHistoryItem,
                    dateFormatter = formatter,
                    showEditor = isEditable,
                    plusForZero = creditDetailState.clubMemberCredit?.creditUnlimited ?: false,
                )
            }

            // Like the info text, the footer appears only when the page defines a resource id for
            // it.
            page.pageFooterTextResId?.let {
                Text(
                    text = stringResource(it),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.keyline1)),
                    color = colorResource(R.color.fg_text_secondary),
                    textAlign = TextAlign.Center,
                    style = typography.bodySmall,
                )
            }

            // Adds space equal to the navigation bar inset so the last row or the footer is not
            // hidden behind the bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
