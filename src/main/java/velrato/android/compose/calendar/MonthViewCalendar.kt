/*
 * Renders a month calendar as pager pages, each with a weekday header and rows of week days built
 * from one page of loaded dates. The optional per-page week states override those rows where
 * present. Clicks on the next or previous month are wrapped so that they report the current
 * timestamp rather than the clicked day, and are handed to CalendarPager together with the dates
 * and pager state.
 */
package velrato.android.compose.calendar

import androidx.compose.ui.graphics.Color
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Timestamp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MonthViewCalendar(
    loadedDates: List<List<Timestamp>>,
    calendarWeekStates: List<List<CalendarWeekState>>,
    pagerState: PagerState,
    timestamp: Timestamp,
    backgroundColor: Color,
    loadNextMonth: (Timestamp) -> Unit,
    loadPreviousMonth: (Timestamp) -> Unit,
    onDayClicked: (Timestamp) -> Unit
) {
    // Integer division truncates, so a 360 dp screen gives 51 dp per day column.
    val dayWidth = LocalConfiguration.current.screenWidthDp / 7

    // Keyed on the callback and timestamp, so the lambda is rebuilt only when either changes.
    val nextMonthDayClick = remember(loadNextMonth, timestamp) {
        { _: Timestamp -> loadNextMonth(timestamp) }
    }
    val previousMonthDayClick = remember(loadPreviousMonth, timestamp) {
        { _: Timestamp -> loadPreviousMonth(timestamp) }
    }

    CalendarPager(
        loadedDates,
        pagerState,
        nextMonthDayClick,
        previousMonthDayClick
    ) { index ->
        FlowRow(modifier = Modifier.height(365.dp)) {
            // A 42-date page splits into six weeks of seven days.
            val weeks = loadedDates[index].chunked(7)
            // The middle index comes from the size of page 1, whatever the current page is, so
            // loadedDates needs at least two pages.
            val monthTimestamp = loadedDates[index][loadedDates[1].size / 2].startOfDay()
            Column {
                // Header with the two-letter weekday names of the first week
                Row(modifier = Modifier.fillMaxWidth()) {
                    for (day in weeks.first()) {
                        // Keeps the first two characters of the long weekday name.
                        val dayName = DateUtils.getDayOfWeekString(day.dayOfWeek(), DateUtils.LENGTH_LONG)
                            .substring(0, 2)
                        Text(
                            text = dayName,
                            modifier = Modifier.width(dayWidth.dp),
                            color = colorResource(R.color.fg_text_secondary),
                            fontSize = typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // A page without week states gets null here, so every row falls back to its raw
                // dates.
                val weekStates = calendarWeekStates.getOrNull(index)
                // Week states are aligned to the last weeks of the page
                val weekOffset = weeks.size - (weekStates?.size ?: 0)
                // With 6 weeks and 4 states the offset is 2, so weeks 0 and 1 look up indices -2
                // and -1, get null, and use the raw week and no state.
                weeks.forEachIndexed { weekIndex, week ->
                    val days = weekStates?.getOrNull(weekIndex - weekOffset)?.weekDays ?: week
                    val weekState = weekStates?.getOrNull(weekIndex - weekOffset)
                    WeekRow(days, monthTimestamp, weekState, backgroundColor, onDayClicked)
                }
            }
        }
    }
}
