/*
 * A launchable function object that animates the given PagerState to a fixed page. It suspends
 * until the scroll animation finishes or is cancelled.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class CreditDetailScreenCreditDetailScreenScrollToPageClosure(
    private val pagerState: PagerState, private val page: Int
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }

}
