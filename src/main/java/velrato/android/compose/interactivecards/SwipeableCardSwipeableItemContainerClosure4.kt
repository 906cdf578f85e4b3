/*
 * Renders, in an animated-visibility scope, a swipe-to-dismiss box with DismissBackground behind
 * empty foreground content. Gestures are disabled, so the box moves only when code changes
 * dismissState.
 */
package velrato.android.compose.interactivecards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The box and its background read the same dismissState, so both reflect one swipe position.
 */
internal class SwipeableCardSwipeableItemContainerClosure4(
    private val dismissState: SwipeToDismissBoxState
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                DismissBackground(Modifier, dismissState, 0, 0, null, Color.Unspecified, Color.Unspecified)
            },
            gesturesEnabled = false
        ) {
        }
    }
}
