package velrato.android.gps_tracking.domain.model.gpspoint

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The distance rule of a recorded GPS track and the check that tells a scattered track apart.
 */
class GpsPointTest {

    @Test
    fun theDistanceBetweenTwoPointsIsInMeters() {
        // 0.01 degree of latitude is about 1112 m on the earth's surface
        val start = GpsPoint(52.0, 4.0, 0, 0)
        val end = GpsPoint(52.01, 4.0, 0, 10)

        assertEquals(1112.0, start.distanceTo(end, includeAltitude = false), 1.0)
    }

    @Test
    fun altitudeCountsOnlyWhenAskedFor() {
        val low = GpsPoint(52.0, 4.0, 0, 0)
        val high = GpsPoint(52.0, 4.0, 100, 0)

        assertEquals(100.0, low.distanceTo(high, includeAltitude = true), 0.01)
        assertEquals(0.0, low.distanceTo(high, includeAltitude = false), 0.01)
    }

    @Test
    fun aTrackIsScatteredWhenATenthOfItsPointsLieFarFromItsMean() {
        // 18 points within 2 m of each other, and a point about 200 m north of them
        val cluster = List(18) { GpsPoint(52.0 + it * 0.000001, 4.0, 0, it.toLong()) }
        val far = GpsPoint(52.0018, 4.0, 0, 99)

        // 1 of 19 points outside 50 m of the mean is under a tenth; 2 of 20 is a tenth

        assertFalse(GpsPathValidator.isScattered(cluster + far))
        assertTrue(GpsPathValidator.isScattered(cluster + far + far))
    }
}
