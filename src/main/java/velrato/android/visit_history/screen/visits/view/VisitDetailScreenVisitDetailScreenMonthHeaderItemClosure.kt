/*
 * Renders the month header shown above a month's visits as one full-width, start-aligned Text. The
 * label comes from DateFormatter.formatLocalized with the _JANUARY format and a true flag. It is
 * then uppercased and drawn in the secondary text color with a semibold small body style.
 */
package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale

/**
 * The month header above a month's visits, e.g. "MARCH" (the year is added for other years).
 */
@Composable
internal fun VisitDetailScreenVisitDetailScreenMonthHeaderItemClosure(timestamp: Timestamp) {
    // Uppercasing uses Locale.getDefault(), so letter case follows the device locale. Padding is
    // keyline1 on the sides and zero vertically, keeping the header's edge aligned with the visit
    // rows.
    Text(
        text = DateFormatter.formatLocalized(timestamp, DateFormatter.DateFormat._JANUARY, true)
            .uppercase(Locale.getDefault()),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.keyline1),
                vertical = 0.dp
            ),
        color = colorResource(id = R.color.fg_text_secondary),
        textAlign = TextAlign.Start,
        style = typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
    )
}
