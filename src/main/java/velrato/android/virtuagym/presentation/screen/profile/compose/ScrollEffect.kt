package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import kotlinx.coroutines.delay

/**
 * Scrolls the content back to the top and then moves the toolbar:
 *
 * 1. Reset [scrollState] to position 0.
 * 2. Animate the toolbar via [CollapsingToolbarScaffoldState.toolbarState] by 1000 pixels.
 * 3. Wait 300 ms, then invoke [onFinished].
 */
suspend fun scrollEffect(
    scrollState: ScrollState,
    scaffoldState: CollapsingToolbarScaffoldState,
    // Called once the toolbar animation and the delay are done.
    onFinished: () -> Unit,
) {
    // This jump is not animated. It completes before the toolbar animation starts because each
    // step suspends in turn.
    scrollState.scrollTo(0)
    scaffoldState.toolbarState.animateScrollBy(1000f)
    delay(300)
    // This is skipped if the coroutine is cancelled during the scroll, the animation or the delay.
    onFinished()
}
