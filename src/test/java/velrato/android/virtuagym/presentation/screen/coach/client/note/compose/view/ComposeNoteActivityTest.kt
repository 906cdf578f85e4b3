/*
 * Opens the note composer for a client added by CoachingBuild.addClient, types a message and sends
 * it through the send menu item. It then polls until the composer finishes, which is the only sign
 * checked that the send went through. Sign-in and client setup must run before the launch, in that
 * order.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration
import velrato.android.virtuagym.pro.huxsport.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class ComposeNoteActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The note composer for the selected client, as the notes tab's write-a-note bar opens it; sending stores the note and closes it. */
    @Test
    fun opensForTheSelectedClient() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        val compose = screens.launch<ComposeNoteActivity>(Intent(screens.host, ComposeNoteActivity::class.java))
        assertFalse(compose.isFinishing)
        compose.binding.message.setText("Knee is fine again, back to squats.")
        // Passing R.id.send as a RoboMenuItem to onOptionsItemSelected takes the send path without
        // tapping a toolbar.
        compose.onOptionsItemSelected(RoboMenuItem(R.id.send))
        // The composer closes once the note is stored.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for at most 5 s of wall-clock time. Each round advances the main looper by 100 ms
        // and sleeps 50 ms, so work on other threads can post back.
        while (!compose.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // If the deadline passed first, the composer is still open and this fails.
        assertTrue(compose.isFinishing)
    }
}
