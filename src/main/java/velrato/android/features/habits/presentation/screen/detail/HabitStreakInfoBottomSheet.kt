/*
 * Shows streak information in a modal bottom sheet with two headed paragraphs, the second worded
 * for daily or weekly habits. When the longest streak is above one, a row follows with its length
 * and date range. Dismissal goes through a remembered BottomSheetOpenAction built from the scope,
 * the sheet state and the callback, instead of calling onDismissRequest directly.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

@Composable
fun HabitStreakInfoBottomSheet(
    sheetState: SheetState,
    isDaily: Boolean,
    dateFormatter: DateFormatter,
    level: Int,
    startTime: Long,
    endTime: Long,
    scope: CoroutineScope,
    onDismissRequest: () -> Unit
) {
    // Keyed on scope, sheetState and onDismissRequest, so the same action object is reused across
    // recompositions and is rebuilt only when one of those changes.
    val onDismiss = remember(scope, sheetState, onDismissRequest) {
        BottomSheetOpenAction(scope, 1, sheetState, onDismissRequest)
    }

    DefaultModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.streak_info_title_1),
                style = typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1())
                    .padding(vertical = keyline1Minus4Dp())
            )
            Text(
                text = stringResource(R.string.streak_info_description_1),
                style = typography.bodyLarge,
                color = colorResource(R.color.fg_text_secondary),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1())
            )
            Text(
                text = stringResource(R.string.streak_info_title_2),
                style = typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1())
                    .padding(vertical = keyline1Minus4Dp())
            )
            // isDaily only swaps the wording of this paragraph; the heading above it stays the
            // same for both habit types.
            Text(
                text = stringResource(
                    if (isDaily) R.string.streak_info_description_daily else
                        R.string.streak_info_description_weekly
                ),
                style = typography.bodyLarge,
                color = colorResource(R.color.fg_text_secondary),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1())
            )
            // The longest-streak row appears only for a level of 2 or more, so a level of 0 or 1
            // leaves just the two sections and the closing spacer.
            if (level > 1) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(top = keyline1Minus4Dp())
                ) {
                    // The label is the localized text plus the raw level, so level 7 reads as that
                    // text followed by ": 7". weight(1f) lets it take whatever width the date
                    // range leaves free.
                    Text(
                        text = stringResource(R.string.longest_streak) + ": $level",
                        style = typography.bodyLarge,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = keyline1())
                    )
                    // Only a positive endTime is formatted as a date, read as milliseconds. A
                    // value of 0 or any negative value shows the localized "now" string instead,
                    // so endTime 0 gives "<start> - now".
                    val finalLongestStreakEnd =
                        if (endTime > 0) dateFormatter.formatRelativeOrDate(
                            Timestamp(endTime, TimeUnit.MILLISECONDS),
                            DateFormatter.DateFormat._1_JAN_1970,
                            true
                        ) else stringResource(R.string.now)
                    // The start is always formatted, even when startTime is 0, using the same
                    // format and flag as the end. The two are joined by " - ".
                    Text(
                        text = dateFormatter.formatRelativeOrDate(
                            Timestamp(startTime, TimeUnit.MILLISECONDS),
                            DateFormatter.DateFormat._1_JAN_1970,
                            true
                        ) + " - $finalLongestStreakEnd",
                        style = typography.bodyMedium,
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding(end = keyline1())
                    )
                }
            }
            // Leaves space below the last item so the content does not sit against the sheet's
            // bottom edge.
            Spacer(modifier = Modifier.height(keyline1Plus8Dp()))
        }
    }
}
