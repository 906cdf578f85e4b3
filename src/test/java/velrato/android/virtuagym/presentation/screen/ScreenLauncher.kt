package velrato.android.virtuagym.presentation.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.navigation.Navigator

/**
 * Test support for the screen tests: the app's own Navigator on a plain host activity (so a test
 * starts a screen with the intent that the app builds), and the start of the screen it opened.
 */
class ScreenLauncher {
    val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val navigator = Navigator().also { it.activity = host }

    /** The intent that the last navigator call started. */
    fun opened(): Intent = shadowOf(host).nextStartedActivity ?: error("the navigator started nothing")

    /**
     * Starts (create, start, resume) the activity of [intent], as the system would, and runs its main-thread work
     * for a second (a screen with a running animation never runs out of work).
     */
    fun <T : Activity> launch(intent: Intent = opened()): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }
}
