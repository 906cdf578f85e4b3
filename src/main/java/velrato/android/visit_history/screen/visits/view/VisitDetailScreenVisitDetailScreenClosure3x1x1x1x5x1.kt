package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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

/**
 * Header item for a group of visits, showing the group's date in capitals.
 */
internal class VisitDetailScreenVisitDetailScreenClosure3x1x1x1x5x1(
    val dateFormatter: DateFormatter,
    val timestamp: Timestamp
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope
    ) {
        // The date is formatted with a capital first letter and then uppercased in full, so the
        // whole header ends up in capitals.
        Text(
            text = dateFormatter.formatDate(
                timestamp = timestamp,
                dateFormat = DateFormatter.DateFormat._JANUARY,
                capitalizeFirstLetter = true
            ).uppercase(),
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

}
