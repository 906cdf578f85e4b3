package velrato.android.ui.activity.presentation.screen.training.gpsmap.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import java.io.Serializable
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The full-screen route map, opened with the extras that the training summary (WorkoutCompletedView)
 * gives it. (The map itself is Google Maps, which needs Play services and draws nothing here.)
 */
@RunWith(RobolectricTestRunner::class)
class GpsMapActivityTest {

    @Test
    fun opensTheRouteAndClosesOnBack() {
        val start = GpsPoint(52.0, 4.0, 0, 1_700_000_000L)
        val end = GpsPoint(52.001, 4.0, 0, 1_700_000_030L)
        val path = arrayListOf(GpsPathPoint(start, 0.0, 0, false), GpsPathPoint(end, 111.0, 30, false))
        val intent = Intent(RuntimeEnvironment.getApplication(), GpsMapActivity::class.java)
            .putExtra("extra_gps_path", path.toTypedArray() as Serializable)
            .putExtra("extra_distance_points", arrayOf(start, end))
        val activity = Robolectric.buildActivity(GpsMapActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()

        // In portrait, a member without coaching features can report incorrect location data.
        assertEquals(View.VISIBLE, activity.binding.incorrectLocationDataButton.visibility)
        activity.binding.backArrowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
