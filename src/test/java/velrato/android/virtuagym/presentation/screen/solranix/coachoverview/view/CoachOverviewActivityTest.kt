/*
 * Launches the coach overview from its explicit intent, once with the web API reachable and once
 * with it stopped. The second test replaces the test thread's uncaught exception handler with one
 * that records crashes. A crash in a callback then shows up as a failed assertion on that list
 * instead of ending the run. The previous handler is put back in finally.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CoachOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The coach overview opens as its deep link opens it. */
    @Test
    fun opensFromTheDeepLink() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, CoachOverviewActivity::class.java)
        assertFalse(screens.launch<CoachOverviewActivity>(intent).isFinishing)
    }

    /** With the web API out of reach, the overview shows its no-network state and the app doesn't crash. */
    @Test
    fun showsTheNoNetworkStateWhenTheCoachesFailToLoad() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Stopped before the screen is launched, so even its first load fails.
            webApi.standIn.stop()
            val screens = ScreenLauncher()
            val overview = screens.launch<CoachOverviewActivity>(Intent(screens.host, CoachOverviewActivity::class.java))
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 seconds for the no-content view; the extra second after the loop
            // lets any late failure callback run, and crash if it would, before the crash list is
            // checked.
            while (overview.binding.noContentView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, overview.binding.noContentView.visibility)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Put back even when an assertion fails, so later tests on this thread keep the usual
            // handler.
            thread.uncaughtExceptionHandler = handler
        }
    }
}
