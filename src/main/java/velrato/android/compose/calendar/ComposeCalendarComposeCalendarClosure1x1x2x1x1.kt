/*
 * Suspend block that the next-month button launches; it holds the pager state and scrolls it once
 * run.
 */
package velrato.android.compose.calendar

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Animates the pager one page forward. */
internal class ComposeCalendarComposeCalendarClosure1x1x2x1x1(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read when the block runs, so page 1 becomes 2, the last of three pages.
        pagerState.animateScrollToPage(
            page = pagerState.currentPage + 1
        )
    }
}
