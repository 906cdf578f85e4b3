/*
 * Opens BodyScanMeasurementActivity through createIntent with two BodyMetric values and clicks
 * save. It then checks which screen was started next and which rows were written to the
 * bodymetrics table. The web API rule signs a member in, and UserDetails.userId is both the owner
 * in the metrics and the key of the final query. The test waits for the screen to finish before
 * asserting, since saving and opening the next screen happen after the click returns.
 */
package velrato.android.features.devices.presentation.screen.measurement.view

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.injection.CommonInjector
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyMetricCompositionActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration

/** A body scan's measurement, as the scale's measure screen opens it with the measured metrics. */
@RunWith(RobolectricTestRunner::class)
class BodyScanMeasurementActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A scale's reading of 81.7 kg and 23.4 % fat: Save stores both for the member and opens the body composition. */
    @Test
    fun savesTheMeasurementAndOpensTheComposition() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val now = Timestamp.Factory.now()
        // Both metrics use the same instant for both of their time fields.
        val metrics = mutableListOf(BodyMetric(null, null, UserDetails.userId, "weight", 81.7f, "kg", now, now, false, false),
            BodyMetric(null, null, UserDetails.userId, "fat", 23.4f, "%", now, now, false, false))
        val intent = BodyScanMeasurementActivity.createIntent(host, metrics, ExternalOrigin.NEO_HEALTH_ONYX_SE)
        val screen = Robolectric.buildActivity(BodyScanMeasurementActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        drawFrame(screen)
        // The click comes after a frame is drawn.
        screen.findViewById<View>(R.id.device_measurement_save).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, advancing the looper clock 100 ms and sleeping 20 ms each
        // round, until the screen finishes. The loop ends either way, and the assertions below
        // decide the result.
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // nextStartedActivity is null if nothing was started; the safe calls turn that into a
        // failed comparison rather than a crash.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FitnessBodyMetricCompositionActivity::class.java.name, next?.component?.className)
        // Rows are ordered by type, so fat comes before weight whatever order they were inserted
        // in. The cursor is closed by use.
        val stored = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT type, value FROM bodymetrics WHERE user_id = ? ORDER BY type",
            arrayOf(UserDetails.userId.toString())).use { c -> buildList { while (c.moveToNext()) add(c.getString(0) to c.getFloat(1)) } }
        assertEquals(listOf("fat" to 23.4f, "weight" to 81.7f), stored)
    }
}
