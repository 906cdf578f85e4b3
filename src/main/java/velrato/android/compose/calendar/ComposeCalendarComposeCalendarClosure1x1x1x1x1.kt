/*
 * Suspend block that the previous-month button launches; it holds the pager state and scrolls it
 * once run.
 */
package velrato.android.compose.calendar

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Animates the pager one page back. */
internal class ComposeCalendarComposeCalendarClosure1x1x1x1x1(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read when the block runs, so from the start page 1 it goes to 0.
        pagerState.animateScrollToPage(
            page = pagerState.currentPage - 1
        )
    }
}
