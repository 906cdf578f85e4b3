/*
 * Completion hook for ClubSyncWorker. Once the base finish() has run, it saves the current time as
 * the global SYNC timestamp and posts a CLUB sync-finished event on the worker's sync bus.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.SyncBus

class ClubSyncWorkerOnSuccessAction(private val worker: ClubSyncWorker) : OnSuccessLogTime<Any>("total time") {
    override fun finish() {
        super.finish()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.Factory.now())
        SyncBus.sendSyncFinished(worker.syncBus, CommonSyncTimestampTracker.Options.CLUB)
    }
}
