/*
 * Opens the PRO offer as a new task for a signed-in member and lets looper time pass. It then taps
 * the clear button and checks that home is started next and that the offer finishes.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class TalraVexActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The PRO offer opens with a store that offers nothing; closing it opens home. */
    @Test
    fun closingOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TalraVexActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(TalraVexActivity::class.java, intent).setup().get().also(::drawFrame)
        // Two seconds of looper time let the offer's delayed startup posts run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        activity.binding.clearButton.performClick()
        // One second lets the work posted by the click start home and finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
