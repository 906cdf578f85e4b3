/*
 * Holds an immutable snapshot of a GPS tracking session. The defaults describe an idle session: no
 * points, zero distance and speed, and location access assumed granted.
 */
package velrato.android.gps_tracking.domain.model.state

import velrato.android.common.data.unit.Timestamp
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint

/**
 * As a data class, each state change is a copy(), so no existing snapshot is ever altered.
 */
data class GpsTrackingSessionState(
    val recordedLocations: List<GpsPoint> = emptyList(),
    val timestampRecordingStarted: Timestamp? = null,
    val lastKnownLocation: GpsPoint? = null,
    val lastKnownSpeedMetersPerSecond: Float = 0f,
    val isRecording: Boolean = false,
    val hasAccessToLocation: Boolean = true,
    val sessionDistanceInMeters: Double = 0.0,
    val isDistancePaused: Boolean = false,
    val isFirstEntryAfterPause: Boolean = false,
) {
    /**
     * A session is active while it records.
     */
    val isActive: Boolean
        get() = isRecording
}
