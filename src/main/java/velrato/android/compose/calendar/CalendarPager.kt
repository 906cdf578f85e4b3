package velrato.android.compose.calendar

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import velrato.android.common.data.unit.Timestamp

/**
 * Keeps the visible week on the middle of three pages: settling on page 2 or page 0 shifts the
 * loaded dates by one page and snaps back to page 1. Both shifts read loadedDates[0] or [1], so at
 * least two non-empty pages must be loaded.
 */
@Composable
fun CalendarPager(
    loadedDates: List<List<Timestamp>>,
    pagerState: PagerState,
    loadNextDates: (Timestamp) -> Unit,
    loadPrevDates: (Timestamp) -> Unit,
    content: @Composable (page: Int) -> Unit
) {

    // Starts false so a pager that opens on page 0 does not trigger a previous load before the
    // first composition has finished.
    var hasPrevLoadPending by remember { mutableStateOf(false) }

    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Waits until the swipe settles; shifting data mid-fling would make the pager jump.
        if (pagerState.isScrollInProgress) return@LaunchedEffect

        // Moved to 'next' page, that's the trailing one after the visible one.
        if (pagerState.currentPage == 2) {
            loadNextDates(loadedDates[1][0]) // Load the next dates (which are now going to be shown on page 2)
            pagerState.scrollToPage(1) // And then move back to page 1, without the user noticing.
        }

        // Moved to 'previous' page. Only do this if, once we arrive, we have a pending load.
        if (pagerState .currentPage == 0 && hasPrevLoadPending) {
            loadPrevDates(loadedDates[0][0]) // Load the previous dates (in the previous page)
            pagerState.scrollToPage(1) // And then move back to page 1, without the user noticing
        }
    }

    // After all components have been composed and displayed, let possible prev loads execute
    LaunchedEffect(Unit) { hasPrevLoadPending = true }

    // Top alignment keeps pages of different heights pinned to the top.
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
        content(page)
    }
}
