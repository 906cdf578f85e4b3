/*
 * Completion hook for CaltaDorSyncWorker. After the base finish(), it saves the current time as
 * the global SYNC timestamp and announces on the worker's sync bus that ALL_COACH_CLIENTS
 * finished.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.SyncBus

class CaltaDorSyncWorkerOnSuccessAction(private val worker: CaltaDorSyncWorker) : OnSuccessLogTime<Any>("total time") {
    override fun finish() {
        super.finish()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.Factory.now())
        SyncBus.sendSyncFinished(worker.syncBus, CommonSyncTimestampTracker.Options.ALL_COACH_CLIENTS)
    }
}
