/*
 * Settles a released swipe against a 10 dp threshold: past it, the card animates to BOTTOM and is
 * dismissed, then reset for reuse; otherwise it animates back to INITIAL.
 */
package velrato.android.compose.interactivecards

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConfirmationMessageConfirmationMessageClosure1x3x1(
    private val density: Density,
    private val swipeState: AnchoredDraggableState<SwipeDirection>,
    private val onDismiss: () -> Unit,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dismissThreshold: Float

        with(density) {
            // With a density of 2.0 the threshold is 20 px, so an offset of 25 px dismisses and 15
            // px springs back.
            dismissThreshold = 10.dp.toPx()
        }

        // Swiped past the threshold: settle at the bottom and dismiss, otherwise spring back
        val swipeDirection: SwipeDirection =
            if (swipeState.offset > dismissThreshold) SwipeDirection.BOTTOM else SwipeDirection.INITIAL

        swipeState.animateTo(swipeDirection)

        if (swipeDirection == SwipeDirection.BOTTOM) {
            onDismiss()
            delay(250)
            // After the 250 ms pause, snapping returns the card to rest at once with no animation,
            // and only then is it shown again.
            swipeState.snapTo(SwipeDirection.INITIAL)
            visible.value = true
        }
    }
}
