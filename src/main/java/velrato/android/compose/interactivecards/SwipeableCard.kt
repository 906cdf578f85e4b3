package velrato.android.compose.interactivecards

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import velrato.android.compose.extensions.keyline1
import kotlinx.coroutines.delay

/**
 * Draws the strip uncovered behind a swiped card: the background colour plus one icon on the side
 * the drag is heading toward.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissBackground(
    modifier: Modifier,
    dismissState: SwipeToDismissBoxState,
    backgroundColorRes: Int,
    endIconRes: Int,
    startIconRes: Int?,
    startIconTint: Color,
    endIconTint: Color,
) {
    // dismissDirection follows the live drag, so the icon on the side being uncovered appears as
    // soon as the drag starts, before any threshold is crossed.
    val direction = dismissState.dismissDirection

    Row(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = backgroundColorRes)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null startIconRes leaves the start slot empty; the weighted spacer still keeps the end
        // icon at the far end.
        startIconRes?.let {
            if (direction == SwipeToDismissBoxValue.StartToEnd) {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = "swipe_to_end",
                    modifier = Modifier.padding(start = keyline1()),
                    tint = startIconTint
                )
            }
        }

        // Takes all free width so the two icons sit at opposite edges whichever one is shown.
        Spacer(modifier = Modifier.weight(1f))

        if (direction == SwipeToDismissBoxValue.EndToStart) {
            Icon(
                painter = painterResource(id = endIconRes),
                contentDescription = "swipe_to_start",
                modifier = Modifier.padding(end = keyline1()),
                tint = endIconTint
            )
        }
    }
}

/**
 * Composable function that wraps a composable into a swipeable card.
 *
 * @param modifier -> Modifier to be applied to the composable.
 * @param backgroundColorRes -> Background color resource.
 * @param endIconRes -> Icon resource.
 * @param startIconRes -> Start icon resource.
 * @param startIconTint -> Tint color for start icon.
 * @param endIconTint -> Tint color for end icon.
 * @param onRightToLeftSwipeCompleted -> Callback to be invoked when the right to left swipe action is completed.
 * @param onSwipeFinished -> Optional callback handed to the dismiss handler; swiping from start to end is only enabled when it is set.
 * @param autoReset -> Boolean flag to indicate if the swipe action should be reset.
 * @param content -> Composable content to be wrapped into a swipeable card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeableCard(
    modifier: Modifier,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes endIconRes: Int,
    @DrawableRes
    startIconRes: Int? = null,
    startIconTint: Color = Color.White,
    endIconTint: Color = Color.White,
    onRightToLeftSwipeCompleted: () -> Unit,
    onSwipeFinished: (() -> Unit)? = null,
    autoReset: Boolean,
    content: @Composable () -> Unit
) {
    val isItemVisible = remember { mutableStateOf(true) }

    // Remembered against the callbacks and autoReset so a recomposition with new lambdas builds a
    // new handler instead of calling stale ones; isItemVisible is shared so the handler can hide
    // the card.
    val confirmStateChangeCallback = remember(onRightToLeftSwipeCompleted, onSwipeFinished, autoReset) {
        SwipeDismissHandler(
            onDismiss = onRightToLeftSwipeCompleted,
            visibleState = isItemVisible,
            // With autoReset the card stays visible after a swipe.
            targetVisibility = autoReset,
            onSettle = onSwipeFinished
        )
    }

    // Swiping past 12% of the distance makes confirmValueChange get called with SwipeToDismissBoxValue.EndToStart or SwipeToDismissBoxValue.StartToEnd.
    val positionalThreshold = remember { { offset: Float -> offset * 0.12f } }

    // The state calls confirmStateChangeCallback for each proposed target; what it returns decides
    // whether the box settles there.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = confirmStateChangeCallback,
        positionalThreshold = positionalThreshold
    )

    // Hiding the card fades the whole swipe box out with a spring, not just the content.
    AnimatedVisibility(
        visible = isItemVisible.value,
        exit = fadeOut(animationSpec = spring())
    ) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                DismissBackground(
                    modifier = modifier,
                    dismissState = dismissState,
                    backgroundColorRes = backgroundColorRes,
                    endIconRes = endIconRes,
                    startIconRes = startIconRes,
                    startIconTint = startIconTint,
                    endIconTint = endIconTint
                )
            },
            enableDismissFromStartToEnd = onSwipeFinished != null,
            enableDismissFromEndToStart = true,
            content = {
                content()
            }
        )
    }

    // Keyed on currentValue so each move away from Settled restarts the wait; with autoReset false
    // a dismissed card stays dismissed.
    LaunchedEffect(dismissState.currentValue) {
        if (dismissState.currentValue != SwipeToDismissBoxValue.Settled && autoReset) {
            // Half a second lets the fade-out run before the card snaps back; reset() suspends
            // until the state is Settled again, then the card is shown again.
            delay(500)
            dismissState.reset()
            isItemVisible.value = true
        }
    }
}
