/*
 * Shows when poll results become visible, as one line of primary-coloured body text built from
 * poll_visible and the poll's results timestamp.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollState

internal class PollRowPollRowClosure3(
    val pollState: PollState,
    val dateFormatter: DateFormatter
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored value is read as seconds and widened to Long before conversion.
        val timestamp = Timestamp.Factory.fromSeconds(pollState.poll.timestampResultsVisible.toLong())
        // Joins the date with its year, one space and the time, and the joined string fills the
        // placeholder of poll_visible.
        val visibleAt = dateFormatter.formatDate(timestamp, DateFormatter.DateFormat._1_JAN_1970, includeYear = true) + " " + dateFormatter.formatTime(timestamp)
        Text(
            text = stringResource(velrato.android.virtuagym.pro.huxsport.R.string.poll_visible, visibleAt),
            color = colorResource(id = velrato.android.virtuagym.pro.huxsport.R.color.fg_text_primary),
            style = typography.bodyMedium,
        )
    }
}
