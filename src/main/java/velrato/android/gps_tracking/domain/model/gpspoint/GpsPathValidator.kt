package velrato.android.gps_tracking.domain.model.gpspoint

import kotlin.math.roundToInt

object GpsPathValidator {

    private const val SCATTERED_DETECTION_THRESHOLD = 10
    private const val MAX_RADIUS_OUTLIER_POINTS = 50

    /**
     * Takes the mean of all points and counts the points lying more than [MAX_RADIUS_OUTLIER_POINTS] meters
     * away from it. Returns true when that count reaches [SCATTERED_DETECTION_THRESHOLD] percent of all points.
     */
    fun isScattered(gpsData: List<GpsPoint>): Boolean {
        // Altitude is averaged and rounded, but it is ignored because the distance below skips
        // altitude.
        val mean = GpsPoint(
                gpsData.map { it.latitude }.average(),
                gpsData.map { it.longitude }.average(),
                gpsData.map { it.altitudeInMeters }.average().roundToInt(),
                0
        )
        val pointsNotInRadius = gpsData.filter { mean.distanceTo(it, includeAltitude = false) > MAX_RADIUS_OUTLIER_POINTS }.size
        // For 20 points the threshold is 10 * 20 / 100 = 2.0, so two points outside 50 m are
        // enough.
        return pointsNotInRadius >= (SCATTERED_DETECTION_THRESHOLD * gpsData.size.toFloat() / 100)
    }
}
