/*
 * Saves Health Connect sync progress by converting a millisecond time into a Timestamp and storing
 * it under the HEALTH_CONNECT option of CommonSyncTimestampTracker. HealthConnectSync reads this
 * value back on its next run, and the additional timestamp argument is ignored.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class HealthConnectSyncInteractor @Inject constructor() : SyncableObjectInteractor<Activity>() {
    override fun setSyncTimestamp(timestampInMilliseconds: Long, additionalTimestamp: Long?) {
        val timestamp = Timestamp.Factory.fromMillis(timestampInMilliseconds)
        CommonSyncTimestampTracker.setLastSyncTimestamp(CommonSyncTimestampTracker.Options.HEALTH_CONNECT, timestamp)
    }
}
