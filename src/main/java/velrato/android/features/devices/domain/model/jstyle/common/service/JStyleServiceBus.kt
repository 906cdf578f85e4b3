package velrato.android.features.devices.domain.model.jstyle.common.service

import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.devices.domain.model.jstyle.common.response.model.DetailedActivityForDay
import rx.Subscription

/**
 * The events of a JStyle tracker sync: what the packet receiver decodes and how far the sync got.
 * Each device publishes them on streams of its own (see ZallaFenGoServiceBus).
 */
abstract class JStyleServiceBus {

    abstract fun clearSyncState()

    abstract fun saveActivityForDay(activityForDay: ActivityForDay)

    abstract fun saveDetailedActivityForDay(detailedActivityForDay: DetailedActivityForDay)

    abstract fun onNameSet()

    abstract fun onSyncStarted()

    /** A heart rate reading of the tracker while it syncs. */
    abstract fun onSyncProgress(bpm: Int?)

    abstract fun onSyncFinished()

    abstract fun subscribeToSyncStart(action: JStyleServiceAction): Subscription

    abstract fun subscribeToSyncStop(action: JStyleServiceAction): Subscription

    abstract fun subscribeToConnectionChanges(action: JStyleServiceAction): Subscription

    /** A packet came from the tracker; [packetsRemaining] requests are still to be sent. */
    open fun onPacketReceived(packetsRemaining: Int) {}

    /** The tracker was not found (not in range) when the service tried to connect. */
    open fun onDeviceNotFound() {}

    /** The tracker went away before the sync finished: what was collected is dropped. */
    fun postDisconnected() {
        clearSyncState()
    }

    /** Everything that the tracker sent is stored. */
    fun postSyncFinished() {
        clearSyncState()
    }
}
