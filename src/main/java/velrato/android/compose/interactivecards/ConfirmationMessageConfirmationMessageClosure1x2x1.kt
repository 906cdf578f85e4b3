/*
 * Only when a message is present, animates the swipe back to its INITIAL anchor, waits 200 ms,
 * then marks the card visible.
 */
package velrato.android.compose.interactivecards

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConfirmationMessageConfirmationMessageClosure1x2x1(
    private val message: String?,
    private val swipeState: AnchoredDraggableState<SwipeDirection>,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null message skips every step and leaves position and visibility unchanged.
        message?.let {
            swipeState.animateTo(SwipeDirection.INITIAL)
            delay(200L)
            visible.value = true
        }
    }
}
