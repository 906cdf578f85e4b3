package velrato.android.features.progress.presentation.screen.detail.view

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
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity

/** A progress tracker's detail with its graph, as the navigator opens it for the weight tracker. */
@RunWith(RobolectricTestRunner::class)
class ProgressTrackerDetailActivityTest {

    @Test
    fun opensTheTrackerOfTheMetricAsked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openProgressTrackerDetail("weight", null)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FitnessProgressTrackerDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(FitnessProgressTrackerDetailActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(detail.isFinishing)
    }
}
