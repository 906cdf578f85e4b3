package velrato.android.features.heartrate.presentation.widget.heartratebox

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The cardio tracker's heart-rate box, as the tracker opens for a member whose club's devices include
 * other heart-rate trackers: it offers to track the heart rate (no device connected yet).
 */
@RunWith(RobolectricTestRunner::class)
class HeartRateBoxViewTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    private fun find(view: View): HeartRateBoxView? = view as? HeartRateBoxView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun offersToTrackTheHeartRate() {
        // The tracker preselects a GPS trackable activity: the member's login sync brings one.
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"), owner = 0)
        // The box shows when a heart-rate device is supported: the club's devices include other heart-rate trackers.
        webApi.store.clubs.values.first()["enabled_devices"] = arrayListOf<Any?>("other_heartrate_trackers")
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(GpsTrackerActivity::class.java, Intent(app, GpsTrackerActivity::class.java)).setup().get().also(::drawFrame)
        var box: HeartRateBoxView? = null
        for (i in 0 until 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            box = find(activity.window.decorView)
            if (box != null && !activity.viewModel.state.value.isLoading) break
        }
        assertNotNull(box)
        assertEquals(View.VISIBLE, box!!.binding.heartRateTextTrack.visibility)
        assertEquals(View.GONE, box.binding.heartRateTextValue.visibility)
    }

    /** A heart rate value after a status text hides the text's loader and label, so a later status text shows again. */
    @Test
    fun aHeartRateValueEndsTheStatusTextSoALaterOneShows() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = HeartRateBoxView(host).also { host.setContentView(it) }
        box.showActiveState(Color.RED, true) {}
        box.showStatusText("Polar H10")
        box.showHeartRateValue(null)
        assertEquals(listOf(View.GONE, View.GONE), listOf(box.binding.connectionLoader.visibility, box.binding.deviceName.visibility))
        box.showStatusText("Device not in range")
        assertEquals(listOf(View.VISIBLE, "Device not in range"), listOf(box.binding.deviceName.visibility, box.binding.deviceName.text.toString()))
    }
}
