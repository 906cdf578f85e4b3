/*
 * Serializable record pairing a GpsPoint with a running active distance, an active duration and a
 * pause flag.
 */
package velrato.android.gps_tracking.domain.model.gpspoint

import java.io.Serializable

data class GpsPathPoint(
    val point: GpsPoint,
    val activeDistanceInMeters: Double,
    val activeDurationInSeconds: Long,
    val pathIsPartOfPause: Boolean
) : Serializable
