/*
 * Opens the habit intake as a fresh task for a signed-in member and waits for its adapter to fill
 * with habits. It then checks that the grid lays out cards, taps get started, and checks that home
 * is the next activity and that the intake finishes. Both waits step the main looper in 100 ms
 * increments against one shared 30-second deadline.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class HabitIntakeActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A member without habits gets the default habits as a plan; "get started" opens home for a club member (notifications allowed). */
    @Test
    fun showsDefaultHabitsAndMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HabitIntakeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(HabitIntakeActivity::class.java, intent).setup().get().also(::drawFrame)
        // Both loops share this one deadline, so any time spent loading habits is taken away from
        // the time left for finishing after the click.
        val deadline = System.currentTimeMillis() + 30_000
        // The habits arrive asynchronously. Advancing the looper's clock by 100 ms lets delayed
        // posts run, and the sleep gives background threads real time.
        while (activity.adapter.habits.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(activity.adapter.habits.isNotEmpty())
        // a frame lays out the habit cards in the grid
        drawFrame(activity)
        assertTrue(activity.findViewById<RecyclerView>(R.id.habit_card_grid).childCount > 0)

        activity.findViewById<View>(R.id.get_started_button).performClick()
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // If no activity was started, the ?. chain yields null and this check fails.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
