/*
 * Suspend action on a coroutine scope whose invocation completes at once, doing nothing.
 */
package velrato.android.compose.interactivecards

import kotlinx.coroutines.CoroutineScope

internal class SwipeableCardSwipeableItemContainerClosure3x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
