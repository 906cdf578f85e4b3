/*
 * Completion hook for CoachSelectedClientSyncWorker. After the base finish(), it records the
 * current time as the global SYNC timestamp and posts a COACH_CLIENT sync-finished event on the
 * worker's sync bus.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.SyncBus

class CoachSelectedClientSyncWorkerOnSuccessAction(private val worker: CoachSelectedClientSyncWorker) : OnSuccessLogTime<Any>("total time") {
    override fun finish() {
        super.finish()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.Factory.now())
        SyncBus.sendSyncFinished(worker.syncBus, CommonSyncTimestampTracker.Options.COACH_CLIENT)
    }
}
