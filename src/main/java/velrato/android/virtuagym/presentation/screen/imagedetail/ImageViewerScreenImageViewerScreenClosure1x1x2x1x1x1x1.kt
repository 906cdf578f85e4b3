/*
 * Resets the shared zoom scale to 1 and then animates the pager to the page it holds, suspending
 * until the scroll animation completes.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ImageViewerScreenImageViewerScreenClosure1x1x2x1x1x1x1(
    private val scale: MutableState<Float>,
    private val state: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Reset the scale (zoom)
        scale.value = 1f

        // Scroll to the page
        state.animateScrollToPage(page = page)
    }
}
