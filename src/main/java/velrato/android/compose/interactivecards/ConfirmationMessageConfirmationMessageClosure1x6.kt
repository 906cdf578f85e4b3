/*
 * Content lambda for an AnimatedVisibility block that renders ConfirmationCard with the current
 * message, sharing the swipe state so drags move the card.
 */
package velrato.android.compose.interactivecards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ConfirmationMessageConfirmationMessageClosure1x6(
    private val messageState: MutableState<String>,
    private val swipeState: AnchoredDraggableState<SwipeDirection>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading the state value here makes this content recompose whenever the message changes.
        val message = messageState.value

        ConfirmationCard(
            messageToShow = message,
            anchoredDraggableState = swipeState
        )
    }
}
