/*
 * Checks how FitpointsCalculator splits timed heart-rate readings into minutes per zone, and how
 * HeartRateZone picks a zone from a rate and a maximum.
 */
package velrato.android.features.fitpoints.domain.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FitpointsCalculatorTest {

    /**
     * Builds a reading from a bpm value and whole seconds, so each timestamp below is seconds
     * after the first reading.
     */
    private fun hr(value: Int, seconds: Long) = HeartRate(value, Timestamp(seconds, TimeUnit.SECONDS))

    @Test
    fun minutesGoToTheZoneOfTheEarlierReading() {
        // max 200: 150 bpm is 75% (MODERATE), 190 bpm is 95% (MAX)
        val minutes = FitpointsCalculator.calculateMinutesPerZone(
            200,
            listOf(hr(150, 0), hr(190, 90), hr(190, 150))
        )
        // The span from 0 s to 90 s is 1.5 minutes, and the span from 90 s to 150 s is 1.0 minute.
        // REST still has an entry, at zero.
        assertEquals(1.5f, minutes[HeartRateZone.MODERATE]!!, 0.001f)
        assertEquals(1.0f, minutes[HeartRateZone.MAX]!!, 0.001f)
        assertEquals(0f, minutes[HeartRateZone.REST]!!, 0.001f)
    }

    @Test
    fun aGapLongerThanFiveMinutesCountsNothing() {
        // 301 seconds is one second past five minutes, so all zones sum to zero.
        val minutes = FitpointsCalculator.calculateMinutesPerZone(200, listOf(hr(150, 0), hr(150, 301)))
        assertEquals(0f, minutes.values.sum(), 0.001f)
    }

    @Test
    fun aRateAtOrAboveTheMaximumFallsBackToRest() {
        assertEquals(HeartRateZone.MAX, HeartRateZone.zoneForHeartRate(189, 210))
        // 189 of 210 is exactly 90% and gives MAX. 210 of 210 gives REST.
        assertEquals(HeartRateZone.REST, HeartRateZone.zoneForHeartRate(210, 210))
    }
}
