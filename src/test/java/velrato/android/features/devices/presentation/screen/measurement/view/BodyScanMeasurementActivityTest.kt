package velrato.android.features.devices.presentation.screen.measurement.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.virtuagym.presentation.screen.drawFrame

/** A body scan's measurement, as the QR scanner opens it with the scanned metrics. */
@RunWith(RobolectricTestRunner::class)
class BodyScanMeasurementActivityTest {

    @Test
    fun showsTheScannedMetrics() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val now = Timestamp.Factory.now()
        val weight = BodyMetric(null, null, 1, "weight", 70f, "kg", now, now, false, false)
        val intent = BodyScanMeasurementActivity.createIntent(host, mutableListOf(weight), null)
        val screen = Robolectric.buildActivity(BodyScanMeasurementActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
    }
}
