/*
 * Shows a ConfirmationMessage composable at the bottom of a full-screen box in a Robolectric
 * ComponentActivity and lets its animation run for two seconds of clock. It then finds the
 * message's text node in the semantics tree and checks that the node lies wholly inside the
 * window's height.
 */
package velrato.android.compose.interactivecards

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class ConfirmationMessageTest {

    /** A message shown at the bottom of the screen slides up onto the screen, not to a place below it. */
    @Test
    fun aShownMessageSitsOnTheScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                ConfirmationMessage("Workout saved") {}
            }
        }
        // Four steps of 500 ms advance the main looper's clock by 2 seconds in all, with a frame
        // drawn after each so the composition lays out the animation's progress.
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            drawFrame(activity)
        }
        // The node is matched by a semantics Text equal to the message, so first throws if the
        // message was never composed.
        val text = composeNodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Workout saved" } }
        val height = activity.window.decorView.height
        // Both edges are checked: the top must not be above the window (y at least 0), and the top
        // plus the node's height must not pass the window's bottom.
        assertTrue("the message's text lies at ${text.positionInWindow} (${text.size}) in a window $height px high",
            text.positionInWindow.y >= 0 && text.positionInWindow.y + text.size.height <= height)
    }
}
