package velrato.android.features.progress.presentation.screen.log.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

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
}
