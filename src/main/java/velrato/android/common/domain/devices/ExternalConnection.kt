package velrato.android.common.domain.devices

import velrato.android.common.data.unit.Timestamp

/**
 * A service or device outside the app that the user can connect (Health Connect, a fitness
 * platform, a Bluetooth device): whether the user may have it at all, and whether it can be
 * connected now.
 */
abstract class ExternalConnection {

    abstract fun isAvailable(): Boolean

    abstract fun canConnect(): Boolean

    /** A connection whose data the app syncs. */
    interface Syncable {
        val lastSyncTime: Timestamp
    }

    /** A connection that measures body metrics; the keys of the metrics it gives. */
    interface BodyMetricsTrackable {
        val trackedMetrics: Array<String>
    }
}
