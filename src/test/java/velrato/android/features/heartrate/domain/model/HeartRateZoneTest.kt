/*
 * Checks how HeartRateZone places a heart rate into a zone by its whole percentage of the maximum,
 * and how a zone's bounds convert to beats. A value of 89.5 % still counts as 89.
 */
package velrato.android.features.heartrate.domain.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain platform Application stands in for the app's own application class, so these pure
 * calculations run without the app's startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartRateZoneTest {

    @Test
    fun aHeartRateFallsInTheZoneOfItsWholePercentageOfTheMaximum() {
        // 150 of 200 is 75 %: moderate (70-80); 189 of 210 is exactly 90 %: the start of max
        assertEquals(HeartRateZone.MODERATE, HeartRateZone.zoneForHeartRate(150, 200))
        assertEquals(HeartRateZone.MAX, HeartRateZone.zoneForHeartRate(189, 210))
        // 179 of 200 is 89.5 %, floored to 89: still high
        assertEquals(HeartRateZone.HIGH, HeartRateZone.zoneForHeartRate(179, 200))
    }

    @Test
    fun zoneBoundsInBeatsAreRoundedToTheNearestBeat() {
        // With a maximum of 185, 90 % is 166.5, which the expected end of 167 rounds up. 80 % is
        // exactly 148, the expected start.
        assertEquals(167, HeartRateZone.HIGH.getRangeEndBPM(185))
        assertEquals(148, HeartRateZone.HIGH.getRangeStartBPM(185))
    }
}
