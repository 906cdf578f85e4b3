/*
 * Serializable GPS fix holding latitude, longitude, whole-meter altitude and a seconds timestamp,
 * plus a straight-line distance between two fixes. distanceTo places both fixes on a sphere,
 * optionally raised by their altitudes, and measures the Cartesian chord between them.
 */
package velrato.android.gps_tracking.domain.model.gpspoint

import java.io.Serializable
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class GpsPoint(val latitude: Double, val longitude: Double, val altitudeInMeters: Int, val timestampSeconds: Long) : Serializable {

    /**
     * Calculates out the distance in meters.
     */
    fun distanceTo(toPoint: GpsPoint, includeAltitude: Boolean): Double {
        // Despite the names, all four values are in radians.
        val originAngleDegrees = latitude.degreesToRadians()
        val originRotation = longitude.degreesToRadians()
        val destinationAngleDegrees = toPoint.latitude.degreesToRadians()
        val destinationRotation = toPoint.longitude.degreesToRadians()

        // The radius in meters is the fixed base 6371000, plus the altitude only when
        // includeAltitude is true; otherwise altitude differences contribute nothing.
        val originAltitude = 6371000 + (if (includeAltitude) altitudeInMeters else 0)
        val destinationAltitude = 6371000 + (if (includeAltitude) toPoint.altitudeInMeters else 0)

        val originX = originAltitude.toDouble() * cos(originRotation) * cos(originAngleDegrees)
        val originY = originAltitude.toDouble() * sin(originRotation) * cos(originAngleDegrees)
        val originZ = originAltitude.toDouble() * sin(originAngleDegrees)

        val destinationX = destinationAltitude.toDouble() * cos(destinationRotation) * cos(destinationAngleDegrees)
        val destinationY = destinationAltitude.toDouble() * sin(destinationRotation) * cos(destinationAngleDegrees)
        val destinationZ = destinationAltitude.toDouble() * sin(destinationAngleDegrees)

        // This is chord length, not arc length; for example, the same latitude and longitude with
        // altitudes 0 and 100 and includeAltitude true gives 100.
        return sqrt((destinationX - originX).pow(2) + (destinationY - originY).pow(2) + (destinationZ - originZ).pow(2))
    }

    companion object {

        val defaultPoint = GpsPoint(52.36845347932194, 4.8840516603916795, 1, 0)
    }
}

private fun Double.degreesToRadians(): Double = this * 0.017453292519943295
