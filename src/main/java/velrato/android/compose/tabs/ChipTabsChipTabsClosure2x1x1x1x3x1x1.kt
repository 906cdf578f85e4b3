/*
 * Moves the pager straight to the page that matches a tapped chip, without animating.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ChipTabsChipTabsClosure2x1x1x1x3x1x1(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs from the coroutine launched in the chip's onClick.
        pagerState.scrollToPage(
            page = index
        )
    }
}
