/*
 * Renders one credit history entry as a Compose layout. The left column holds the date with an
 * optional editor, then the note or type, an optional validity line and an optional balance line.
 * The right column holds the signed change, colored by its sign, and a full-width divider follows
 * the row. Every string and color is computed from the item's fields and the two flags before
 * layout, so the composable keeps no state of its own.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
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
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DateFormatter.DateFormat
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * showEditor appends the editor name to the date line, and plusForZero makes a zero change display
 * as "+0" in green instead of falling through to the later cases.
 */
@Composable
fun CreditDetailsRow(
    item: ClubMemberCreditHistoryItem,
    dateFormatter: DateFormatter,
    showEditor: Boolean,
    plusForZero: Boolean,
    modifier: Modifier = Modifier,
) {
    with(item) {
        val changeText = change.toString()
        val timestamp = item.timestamp

        // Branch order matters because the first branch catches any start that has already begun,
        // so the second is reached only for a future start. A future start on the entry's own day
        // with no end date yields "" and hides the line. When an end date exists, only the end
        // date is shown, even if a start date is also set.
        val validityText = when {
            validFromTimestamp != null && !validFromTimestamp.isFuture && validUntilTimestamp == null -> stringResource(
                R.string.valid_unlimited,
            )

            validFromTimestamp != null && !validFromTimestamp.isSameDay(timestamp) && validUntilTimestamp == null -> stringResource(
                R.string.valid_from_x_until_x,
                DateFormatter.formatLocalized(validFromTimestamp, DateFormat._1_JAN, true),
                stringResource(id = R.string.unlimited),
            )

            validUntilTimestamp != null -> stringResource(
                R.string.valid_until_x,
                DateFormatter.formatLocalized(validUntilTimestamp, DateFormat._1_JAN, true),
            )

            else -> ""
        }

        // Positive changes are shown with a plus sign; unlimited credits show an infinity sign
        val (finalChangeText, changeColor) = when {
            // The sign check runs before isUnlimited, so an unlimited entry with change 5 still
            // shows "+5" in green. With change 0 and plusForZero false, an unlimited entry shows
            // ∞. Otherwise a known balance gives red "0", and the plain primary color is used only
            // when the change is 0, no balance is known and the entry is not unlimited. Negative
            // values already carry their minus sign from toString.
            change > 0 || (change == 0 && plusForZero) -> "+$changeText" to R.color.green
            isUnlimited -> "\u221e" to R.color.fg_text_primary
            amountAfterChange != null || change < 0 -> Pair(
                changeText,
                R.color.red,
            )

            else -> Pair(
                changeText,
                R.color.fg_text_primary,
            )
        }

        Row(modifier = modifier, verticalAlignment = Alignment.Top) {
            // The weight lets the text column take all remaining width, so the change column on
            // the right is sized only by its content.
            Column(
                modifier = Modifier.weight(1F)
                    .padding(top = dimensionResource(id = R.dimen.content_spacing)),
            ) {
                Row {
                    val date = DateFormatter.formatLocalized(
                        timestamp,
                        DateFormat._1_JAN,
                        false,
                    )
                    val dateText = if (showEditor) {
                        // A null or blank editor name falls back to the localized system label.
                        date + " \u2022 " + (editorName?.ifBlank { null } ?: stringResource(id = R.string.system))
                    } else {
                        date
                    }
                    Text(
                        text = dateText,
                        color = colorResource(R.color.fg_text_tertiary),
                        textAlign = TextAlign.Start,
                        style = typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                Row {
                    // A blank note falls back to the item's type, or to an empty string when the
                    // type is null.
                    val displayText = note.ifBlank {
                        item.type.orEmpty()
                    }
                    Text(
                        text = displayText,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing)),
                        color = colorResource(R.color.fg_text_primary),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                }

                if (validityText.isNotBlank()) {
                    Row {
                        Text(
                            text = validityText,
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing)),
                            color = colorResource(R.color.fg_text_secondary),
                            textAlign = TextAlign.Start,
                            style = typography.bodySmall,
                        )
                    }
                }
                // The balance appears only when the entry is not in the future, a post-change
                // amount exists, validity has no start or has already started, and the credit is
                // not unlimited.
                if (!timestamp.isFuture) {
                    amountAfterChange?.let {
                        if (validFromTimestamp == null || !validFromTimestamp.isFuture) {
                            if (!isUnlimited) {
                                Text(
                                    text = stringResource(
                                        R.string.balance,
                                    ) + ": $it",
                                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing)),
                                    color = colorResource(R.color.fg_text_secondary),
                                    textAlign = TextAlign.Start,
                                    style = typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Text(
                    text = finalChangeText,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.label_spacing)),
                    color = colorResource(changeColor),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = typography.displaySmall.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
        // The divider is emitted as a sibling of the row and not inside it, so the caller's
        // modifier does not reach it and its position depends on the parent layout.
        Row(verticalAlignment = Alignment.Top) {
            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.content_spacing))
                    .fillMaxWidth(),
                color = colorResource(id = R.color.off_white),
            )
        }
    }
}
