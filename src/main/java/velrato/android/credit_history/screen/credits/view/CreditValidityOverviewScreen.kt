/*
 * Shows a club member's credit balance and how much of it expires when.
 * CreditValidityOverviewScreen reads the state from CreditDetailViewModel. It draws a header with
 * the total amount and service name, then a row per expiry group, nearest first, then one row for
 * credits without a known expiry. Each row is drawn by CreditValidityListItem. One scroll state
 * drives both the column and the top bar's elevation, and the back arrow pops the navigation
 * stack.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DateFormatter.DateFormat
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Draws one row: a date label on the left, the credit count on the right and a divider along the
 * bottom. Callers pass a null validity for credits whose expiry is unknown.
 */
@Composable
fun CreditValidityListItem(modifier: Modifier, validity: String?, amount: Int) {
    Box(
        modifier
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        // A null validity falls back to the localized "unknown validity" text in a smaller,
        // normal-weight style, so it reads apart from dated rows in semibold.
        Text(
            text = validity ?: stringResource(R.string.credits_with_unknown_validity),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.keyline1),
                    bottom = dimensionResource(R.dimen.content_spacing)
                )
                .align(Alignment.CenterStart),
            style = if (validity == null) typography.bodySmall.copy(fontWeight = FontWeight.Normal)
            else typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // PlatformTextStyle(false) turns off the platform's extra font padding, so the large
        // digits sit level with the label and above the divider.
        Text(
            text = amount.toString(),
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.keyline1),
                    bottom = dimensionResource(R.dimen.content_spacing)
                )
                .align(Alignment.CenterEnd),
            fontWeight = FontWeight.Bold,
            style = typography.displaySmall.copy(
                platformStyle = PlatformTextStyle(false)
            )
        )
        // The divider is inset by keyline1 on both sides to match the text, and it is aligned to
        // the bottom of the row.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = colorResource(R.color.divider_grey)
        )
    }
}

@Composable
fun CreditValidityOverviewScreen(
    viewModel: CreditDetailViewModel,
    navController: NavController,
    dateFormatter: DateFormatter
) {
    // The state must already hold clubMemberCredit when this screen is shown, because the header
    // dereferences it with !!. A null value throws a NullPointerException.
    val state = viewModel.subscribeToState()
    // The same scroll state feeds verticalScroll and the top bar. The bar is elevated only while
    // the content is scrolled down from the top, that is, while value > 0.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.validity_overview),
                iconRes = R.drawable.ic_arrow_back_white_24dp,
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = {
                    navController.popBackStack()
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Scaffold's inner padding is applied to the header box only, which keeps the
            // header clear of the top bar.
            Box(modifier = Modifier.padding(paddingValues)) {
                state.clubMemberCredit!!.let {
                    // Shows the total credit amount, right-aligned and enlarged to 48sp over
                    // displaySmall.
                    Text(
                        text = it.creditAmount.toString(),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(
                                end = dimensionResource(R.dimen.keyline1)
                            ),
                        fontWeight = FontWeight.Bold,
                        style = typography.displaySmall.copy(
                            fontSize = 48.sp
                        )
                    )
                    // Left side of the header: a secondary-colour "current balance" label, the
                    // service name in bold and a divider below them.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.content_spacing)
                            )
                            .align(Alignment.CenterStart)
                    ) {
                        Text(
                            text = stringResource(R.string.current_balance),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = dimensionResource(R.dimen.keyline1),
                                    top = dimensionResource(R.dimen.label_spacing)),
                            color = colorResource(R.color.fg_text_secondary),
                            textAlign = TextAlign.Start,
                            style = typography.bodySmall
                        )
                        Text(
                            text = it.serviceName,
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.keyline1)),
                            fontWeight = FontWeight.Bold,
                            style = typography.bodyLarge
                        )
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.keyline1))
                                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                                .fillMaxWidth(),
                            color = colorResource(R.color.divider_grey)
                        )
                    }
                }
            }
            // The uppercase "valid until" caption appears only when at least one dated group
            // exists. Otherwise it would sit above nothing, or above the unknown-validity row
            // alone.
            if (state.validUntilItems.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.valid_until).uppercase(),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.keyline1),
                            top = dimensionResource(R.dimen.keyline1)
                        ),
                    color = colorResource(R.color.fg_text_secondary),
                    fontWeight = FontWeight.Bold,
                    style = typography.bodySmall
                )
            }

            // Keys are day offsets from today and values are credit counts. toSortedMap orders the
            // keys ascending, so the soonest expiry is listed first. For example, {30 to 2, 5 to
            // 4} renders the 5-day row before the 30-day row.
            state.validUntilItems.toSortedMap().forEach { (daysUntil, amount) ->
                val expiredAt = Calendar.getInstance()
                // The date is today's date and time in the device's default zone, moved by
                // daysUntil days. For example, a key of 10 on Dec 28 lands on Jan 7 of the next
                // year, which then takes the format with the year.
                expiredAt.add(Calendar.DATE, daysUntil)
                // Dates in a later year than the current one are shown with their year
                val format = if (expiredAt[Calendar.YEAR] >
                    Timestamp.Factory.now().toCalendar()[Calendar.YEAR]
                ) DateFormat._JAN_1_1970 else DateFormat._JAN_1
                // The computed Calendar is turned into a millisecond Timestamp and formatted with
                // the chosen pattern. The resulting string becomes the row label.
                CreditValidityListItem(
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.content_spacing)
                        ),
                    DateFormatter.formatLocalizedDefault(
                        dateFormatter,
                        format,
                        Timestamp(expiredAt.timeInMillis, TimeUnit.MILLISECONDS)
                    ),
                    amount
                )
            }
            // The unknown-validity row is drawn only for a positive amount, so null and zero add
            // nothing. It uses input_spacing on top instead of the dated rows' content_spacing.
            state.unknownValidityAmount?.let {
                if (it > 0) {
                    CreditValidityListItem(
                        Modifier
                            .padding(
                                top = dimensionResource(R.dimen.input_spacing)
                            ),
                        null,
                        it
                    )
                }
            }
        }
    }
}
