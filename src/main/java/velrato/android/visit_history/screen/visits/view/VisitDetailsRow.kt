/*
 * Draws one visit: the localized check-in date fills the free width on the left, the check-in time
 * or check-in to check-out range sits on the right, a warning message may follow underneath, and a
 * full-width divider ends the entry. Text comes from DateFormatter's static calls, and colours and
 * spacing come from Android resources.
 */
package velrato.android.visit_history.screen.visits.view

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItem
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel

@Composable
internal fun VisitDetailsRow(modifier: Modifier, visit: ClubMemberVisitsItem, dateFormatter: DateFormatter) {
    val dateFormat = DateFormatter.DateFormat._1_JANUARY

    Column(modifier = modifier) {
        Row {
            // The weight gives the date all width not taken by the time column, so the time keeps
            // its natural size at the end of the row.
            Column(modifier = Modifier.weight(1f)) { // Date
                Row {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                        text = DateFormatter.formatLocalized(
                            visit.checkInTimestamp,
                            dateFormat,
                            true,
                        ),
                        style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(id = R.color.fg_text_primary),
                        textAlign = TextAlign.Start,
                    )
                }
            }

            // The check-out time is added only when its millis are above zero. A check-out at zero
            // or below shows the check-in time alone.
            var time = DateFormatter.formatTime(visit.checkInTimestamp)
            if (visit.checkOutTimestamp.getMillis() > 0L) {
                time = "$time - ${DateFormatter.formatTime(visit.checkOutTimestamp)}"
            }
            // Centring vertically keeps the time level with the bold date text when the two have
            // different heights.
            Column(modifier = Modifier.align(Alignment.CenterVertically)) { // Time
                Text(
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.label_spacing)),
                    text = time,
                    style = typography.bodyMedium,
                    color = colorResource(id = R.color.fg_text_tertiary),
                    textAlign = TextAlign.End,
                )
            }
        }

        // Status message
        if (visit.status == VisitDetailViewModel.VisitsStatusCode.WARNING.technicalName &&
            (!visit.statusMessage.isBlank())
        ) {
            // The message shows only when the status equals the WARNING technical name and the
            // message has non-space text. Other statuses show nothing here.
            Row {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.label_spacing)),
                    text = visit.statusMessage,
                    style = typography.bodyMedium,
                    color = colorResource(id = R.color.fg_text_secondary),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

    // The divider sits outside the Column, so the passed-in modifier does not apply to it and it
    // is emitted in the caller's layout after the Column.
    Row { // Divider
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.off_white),
        )
    }
}
