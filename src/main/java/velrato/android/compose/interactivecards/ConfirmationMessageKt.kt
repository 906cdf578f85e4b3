/*
 * Shows a short-lived confirmation card that slides up from the bottom while a message is present
 * and can be dragged vertically between two anchors. ConfirmationMessage owns the drag state, a
 * buffer holding the last non-blank text and two timer effects keyed on the message. It hands the
 * buffer and the drag state to ConfirmationCard through the AnimatedVisibility content.
 * ConfirmationCard turns the state's pixel offset into its vertical position and sends drag
 * gestures back into that same state. When the caller answers dismissConfirmation by passing null,
 * the card slides out and the reset timer runs.
 */
package velrato.android.compose.interactivecards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.delay

/**
 * The card is visible while messageToShow is non-null. After 4000 ms with an unchanged message,
 * dismissConfirmation is called.
 */
@Composable
fun ConfirmationMessage(messageToShow: String?, dismissConfirmation: () -> Unit) {
    BoxWithConstraints {
        val maxHeight = with(LocalDensity.current) { maxHeight.toPx() }
        val minHeight = with(LocalDensity.current) { minHeight.toPx() }
        val latestDensity = LocalDensity.current
        // This flag is shared with the effects below. Both timer branches clear it, and together
        // with a running animation it decides whether the effect at the running-animation check is
        // composed.
        var isAwaitingDismissConfirmation = remember { mutableStateOf(false) }
        val decay = rememberSplineBasedDecay<Float>()
        // remember has no keys, so the anchors are fixed from the first composition's constraints
        // and later size changes do not move them. The 0.75 positional threshold means that,
        // across a 1000 px gap, a drag must cover 750 px to settle on the other anchor, unless it
        // is released faster than the 1000 velocity threshold.
        val anchoredDraggableState = remember() {
            AnchoredDraggableState(
                initialValue = SwipeDirection.BOTTOM,
                anchors = DraggableAnchors {
                    // Anchors use the constraint heights converted to pixels, matching the
                    // offset below, which is read in pixels.
                    SwipeDirection.BOTTOM at maxHeight
                    SwipeDirection.INITIAL at minHeight
                },
                positionalThreshold = { totalDistance -> totalDistance * 0.75f },
                velocityThreshold = { 1000f },
                snapAnimationSpec = tween(),
                decayAnimationSpec = decay
            )
        }

        // Keeps the last non-blank message, so the text stays on screen during the 200 ms exit
        // slide after messageToShow becomes null.
        var messageToShowBuffer = remember { mutableStateOf("") }

        // Null or blank input never overwrites the buffer. A blank non-null message therefore
        // shows the card with the previous text, or with empty text the first time.
        if (messageToShowBuffer.value != messageToShow && !messageToShow.isNullOrBlank()) {
            messageToShowBuffer.value = messageToShow
        }

        // A shown message is dismissed after a delay; once hidden, the card is reset to the bottom anchor.
        LaunchedEffect(key1 = messageToShow) {
            if (messageToShow != null) {
                // Any change of messageToShow cancels this coroutine, so the 4000 ms countdown
                // starts again from zero for each new message.
                delay(4000)
                dismissConfirmation()
                isAwaitingDismissConfirmation.value = false
            } else {
                // 250 ms outlasts the 200 ms exit tween, so the snap happens once the card has
                // already slid off screen.
                delay(250)
                anchoredDraggableState.snapTo(SwipeDirection.BOTTOM)
                isAwaitingDismissConfirmation.value = false
            }

        }


        // This effect restarts whenever messageToShow changes, which cancels the previous run of
        // its block.
        LaunchedEffect(
            messageToShow,
            ConfirmationMessageConfirmationMessageClosure1x2x1(
                messageToShow,
                anchoredDraggableState,
                isAwaitingDismissConfirmation
            )
        )

        // With a Unit key, this effect starts once when the condition becomes true. It is
        // cancelled when it leaves composition, which happens as soon as the animation stops or
        // the flag is cleared.
        if (anchoredDraggableState.isAnimationRunning && isAwaitingDismissConfirmation.value) {
            LaunchedEffect(
                Unit,
                ConfirmationMessageConfirmationMessageClosure1x3x1(
                    latestDensity,
                    anchoredDraggableState,
                    dismissConfirmation,
                    isAwaitingDismissConfirmation
                )
            )
        }

        // zIndex 2 draws the card above its siblings. Both slides move the card by its own full
        // height over 200 ms.
        AnimatedVisibility(
            modifier = Modifier.zIndex(2f),
            visible = messageToShow != null,
            enter = slideInVertically(animationSpec = tween(200), initialOffsetY = { it }),
            exit = slideOutVertically(animationSpec = tween(200), targetOffsetY = { it }),
            content = ConfirmationMessageConfirmationMessageClosure1x6(messageToShowBuffer, anchoredDraggableState)
        )
    }
}

/**
 * Draws the message inside a padded, rounded card whose vertical position is read in pixels from
 * the shared drag state, so that state's anchors decide where the card rests.
 */
@Composable
fun ConfirmationCard(
    messageToShow: String,
    anchoredDraggableState: AnchoredDraggableState<SwipeDirection>
) {
    // The offset lambda reads requireOffset during placement, so dragging moves the card without
    // recomposition. requireOffset throws while the state has no offset, so the state must already
    // have its anchors, which the caller's constructor supplies.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .offset { IntOffset(x = 0, y = anchoredDraggableState.requireOffset() .toInt()) }
            .anchoredDraggable(state = anchoredDraggableState, orientation = Orientation.Vertical)
    ) {
        // The two padding calls stack, giving keyline1 on each side and content_spacing below.
        // Elevation is zero, so the card casts no shadow.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .padding(bottom = dimensionResource(R.dimen.content_spacing)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.keyline1)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.bg_primary_light_secondary_dark),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        ) {
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.bg_primary_light_secondary_dark))
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.confirmation_bg))
                        .padding(dimensionResource(id = R.dimen.keyline1)),
                    text = messageToShow,
                    color = colorResource(id = com.brightcove.player.R.color.white)
                )
            }

        }
    }
}
