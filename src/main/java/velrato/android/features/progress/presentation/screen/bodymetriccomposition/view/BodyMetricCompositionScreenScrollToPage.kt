/*
 * Wraps a pager jump in a suspend lambda for a coroutine scope, scrolling instantly to the page
 * with zero offset.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal fun BodyMetricCompositionScreenScrollToPage(pagerState: PagerState, page: Int): suspend (CoroutineScope) -> Unit =
    {
        pagerState.scrollToPage(page, pageOffsetFraction = 0f)
        Unit
    }
