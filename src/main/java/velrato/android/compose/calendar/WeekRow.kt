/*
 * Lays out one row of calendar days as equal circular cells, each showing the day number and, when
 * week state is supplied, a circular progress ring behind it. Cell size is the screen width
 * divided by seven. For each day the composable derives month membership, primary and secondary
 * progress, and overlay and track flags from CalendarWeekState. Progress maps are looked up by
 * Timestamp, while the flag lists are read by the day's position in days. Clicking a cell passes
 * that day to onDayClicked.
 */
package velrato.android.compose.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.progressbar.RoundedCircularProgressBar
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar

@Suppress("CyclomaticComplexMethod")
@Composable
fun WeekRow(
    days: List<Timestamp>,
    calendarDate: Timestamp,
    calendarWeekState: CalendarWeekState?,
    selectedColor: Color,
    onDayClicked: (Timestamp) -> Unit,
) {
    // Integer division on screenWidthDp drops the remainder: a 392dp screen gives 56dp cells, and
    // so does a 395dp screen.
    val diameter = (LocalConfiguration.current.screenWidthDp / WeekRow.countDaysPerWeek).dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // index picks entries from the state's per-position flags, so those flags follow the same
        // order as days.
        days.forEachIndexed { index, day ->
            val isDayInMonth =
                day.timeInMillis <= calendarDate.endOfMonth().timeInMillis &&
                    day.timeInMillis >= calendarDate.startOfMonth().timeInMillis
            // Null only when there is no week state; otherwise a day missing from the map counts
            // as 0 progress.
            val progressPercentage = calendarWeekState?.let { it.progressValue[day] ?: WeekRow.defaultProgress }
            val secondaryProgressPercentage =
                calendarWeekState?.let { it.secondaryProgressValue[day] ?: WeekRow.defaultProgress }
            // Falls back to showing the overlay when the state or its overlay flags are absent.
            val showBackgroundOverlay = calendarWeekState?.showBackgroundOverlay?.get(index) ?: true
            // The track shows only when the day's Calendar.DAY_OF_WEEK value (1 for Sunday through
            // 7 for Saturday) is in daysToHighlight and the flag at this position is set.
            val showProgressCircleBackground = calendarWeekState?.let { _ ->
                calendarWeekState.daysToHighlight.contains(day.toCalendar()[Calendar.DAY_OF_WEEK]) &&
                    calendarWeekState.showCircleProgressBackground[index]
            } ?: false
            // The ring is shrunk by keyline1 so it sits inside the circular cell.
            val progressBarDiameter = (diameter - keyline1())

            // Each cell's click lambda captures its own day, so a tap reports that cell's
            // Timestamp.
            Box(
                modifier =
                    Modifier.size(diameter)
                        .clip(CircleShape)
                        .clickableWithClickGuard(
                            onClick = { onDayClicked(day) },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // The ring appears if the day has a visible track, positive progress, or a raw
                // secondary entry. For example, a day with no progress entry, no secondary entry
                // and no highlight draws only its number.
                if (calendarWeekState != null &&
                    progressPercentage != null &&
                    (
                        showProgressCircleBackground ||
                            progressPercentage > 0f ||
                            calendarWeekState.secondaryProgressValue[day] != null
                        )
                ) {
                    // The translucent tint from DayIndicatorPainter is added only when
                    // showBackgroundOverlay is true. The track uses the same highlight flag that
                    // can trigger drawing.
                    RoundedCircularProgressBar(
                        modifier =
                            Modifier.size(progressBarDiameter)
                                .clip(CircleShape)
                                .thenIf(
                                    showBackgroundOverlay,
                                    DayIndicatorPainter(selectedColor),
                                ),
                        progress = ExtensionsUtils.floatPercentToFloat(progressPercentage),
                        secondaryProgress = secondaryProgressPercentage?.let { ExtensionsUtils.floatPercentToFloat(it) },
                        progressColor = selectedColor,
                        trackColor = colorResource(R.color.divider_grey),
                        strokeWidth = labelSpacing(),
                        showTrack = showProgressCircleBackground,
                    )
                }

                // Days outside calendarDate's month, checked inclusively against its start and
                // end, are drawn at 30% alpha. Today's number uses the selected color.
                Text(
                    modifier = Modifier.alpha(if (isDayInMonth) WeekRow.alphaHigh else WeekRow.alphaLow),
                    textAlign = TextAlign.Center,
                    text = day.toCalendar()[Calendar.DAY_OF_MONTH].toString(),
                    color = if (day.isToday) selectedColor else colorResource(R.color.fg_text_primary),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = typography.bodyMedium.fontSize,
                )
            }
        }
    }
}

/**
 * Holds the row's constants: seven cells per screen width, alpha values for in-month and
 * out-of-month days, and the progress used when a day has no map entry.
 */
private object WeekRow {
    const val countDaysPerWeek = 7
    const val alphaLow = 0.3f
    const val alphaHigh = 1f
    const val defaultProgress = 0f
}
