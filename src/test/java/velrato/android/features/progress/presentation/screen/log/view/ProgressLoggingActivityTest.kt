package velrato.android.features.progress.presentation.screen.log.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.drawFrame
import java.time.Duration

/** Logging a progress value, as the navigator opens it from a habit. */
@RunWith(RobolectricTestRunner::class)
class ProgressLoggingActivityTest {

    @Test
    fun opensTheLoggingOfTheMetricAsked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.navigateToHabit("weight", null)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FitnessProgressLoggingActivity::class.java.name, next.component!!.className)

        val logging = Robolectric.buildActivity(FitnessProgressLoggingActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(logging.isFinishing)
    }

    /** A metric that has no definition (a type the platform doesn't know) closes the screen, and nothing of it is read after (no exception on the main thread). */
    @Test
    fun closesForAMetricWithoutDefinition() {
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator().apply { activity = host }.navigateToHabit("unknown_metric", null)
            val logging = Robolectric.buildActivity(FitnessProgressLoggingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            while (!logging.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(logging.isFinishing)
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
