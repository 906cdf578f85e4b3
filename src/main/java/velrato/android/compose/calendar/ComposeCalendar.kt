package velrato.android.compose.calendar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

/**
 * Represents a compose based calendar which displays one page of dates at a time
 * with option to navigate to different pages using prev and next buttons.
 *
 * @param loadedDates          list of dates which needs to be displayed.
 * @param calendarWeekStates   list of datastates stating which data points needs to be shown for that date.
 * @param currentDate          the date which is considered as current now.
 * @param onNextDateLoaded     will be called when user navigates to next page.
 * @param onDayClicked         callback can be used to detect any day is being clicked.
 * @param onPreviousDateLoaded will be called when user navigates to previous page.
 * @param headerColor          the colour behind the selected days of the month view.
 */
@Composable
fun ComposeCalendar(
    loadedDates: List<List<Timestamp>>,
    calendarWeekStates: List<List<CalendarWeekState>>,
    currentDate: Timestamp,
    onNextDateLoaded: (Timestamp) -> Unit,
    onDayClicked: (Timestamp) -> Unit,
    onPreviousDateLoaded: (Timestamp) -> Unit,
    dateFormatter: DateFormatter,
    headerColor: Color
) {

    // The pager starts on the middle of its three pages so there is always one page to move back
    // to and one to move forward to.
    val initialPage = 1

    // Only three pages ever exist; MonthViewCalendar receives this state and is expected to map
    // pages 0, 1 and 2 to the previous, current and next entries of loadedDates.
    val state = rememberPagerState(
        initialPage = initialPage,
        pageCount = { 3 }
    )
    // The scope follows this composable, so an arrow animation still running is cancelled when the
    // calendar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .animateContentSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = keyline1Minus4Dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Scrolling animates, so it runs in a coroutine instead of inside the click handler
            // itself.
            IconButton(onClick = {
                coroutineScope.launch(block = ComposeCalendarComposeCalendarClosure1x1x1x1x1(state))
            }) {

                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "Go to previous month",
                    tint = colorResource(R.color.primary_brand)
                )
            }
            // The header always follows currentDate, not the visible pager page, so it changes
            // only when the caller passes a new date. The dateFormatter parameter goes unused here
            // because formatLocalized is called on the type.
            val headerText = DateFormatter.formatLocalized(
                currentDate,
                DateFormatter.DateFormat._JANUARY,
                true
            )
            Text(
                text = headerText,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.fg_text_primary),
                fontSize = typography.headlineMedium.fontSize,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = {
                coroutineScope.launch(block = ComposeCalendarComposeCalendarClosure1x1x2x1x1(state))
            }) {

                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "Go to next month",
                    tint = colorResource(R.color.primary_brand)
                )
            }
        }
        // The pager state is handed down so the arrow buttons and swipes inside the month view
        // drive the same page index.
        MonthViewCalendar(
            loadedDates,
            calendarWeekStates,
            state,
            currentDate,
            headerColor,
            { onNextDateLoaded(it) },
            { onPreviousDateLoaded(it) },
            onDayClicked
        )
    }
}
