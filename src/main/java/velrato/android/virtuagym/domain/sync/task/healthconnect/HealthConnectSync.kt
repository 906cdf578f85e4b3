/*
 * Brings in Health Connect activities, starting from the last recorded Health Connect sync time.
 * If that update reports success, it saves the current time as the new sync point through
 * HealthConnectSyncInteractor. getInteractor returns the same injected interactor, so the read
 * here and the write there use the same HEALTH_CONNECT slot of CommonSyncTimestampTracker.
 * Exceptions are logged and swallowed, which leaves the stored timestamp unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.logging.Logger
import javax.inject.Inject

class HealthConnectSync @Inject constructor() : SyncTask<Activity>() {
    @Inject
    lateinit var syncInteractor: HealthConnectSyncInteractor

    @Inject
    lateinit var healthConnectActivityInteractor: HealthConnectActivityInteractor

    override suspend fun getRemoteChanges(page: Int) {
        try {
            // The stored time, in milliseconds, is passed as the starting point of the update.
            val latestActivityTimestamp = CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.HEALTH_CONNECT).timeInMillis
            val success = healthConnectActivityInteractor.updateActivities(latestActivityTimestamp)
            // Only move the sync timestamp forward when the update succeeded
            if (success) {
                // Null is fine here because HealthConnectSyncInteractor ignores the additional
                // timestamp.
                syncInteractor.setSyncTimestamp(Timestamp.Factory.now().timeInMillis, null)
            }
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    override fun isBatchSync(): Boolean {
        return false
    }

    override fun getInteractor(): SyncableObjectInteractor<Activity> {
        return syncInteractor
    }
}
