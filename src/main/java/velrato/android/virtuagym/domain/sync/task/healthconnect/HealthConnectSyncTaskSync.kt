package velrato.android.virtuagym.domain.sync.task.healthconnect

import velrato.android.common.domain.sync.CommonSyncTimestampTracker

/**
 * Runs the Health Connect sync and then reports the activity sync as finished.
 */
internal suspend fun HealthConnectSyncTask.sync() {
    healthConnectSync.sync()
    // Reported under ACTIVITY, matching the Activity type HealthConnectSync handles.
    sycBus.sendSyncFinished(CommonSyncTimestampTracker.Options.ACTIVITY)
}
