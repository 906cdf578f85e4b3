/*
 * Turns the task's remote-id update into a suspend (Activity, Long) -> Unit value.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity

internal class ActivitySyncTaskSendUnsyncedStoreRemoteIdClosure(
    private val task: ActivitySyncTask
) : suspend (Activity, Long) -> Unit {

    override suspend fun invoke(activity: Activity, remoteId: Long) {
        // The id is stored exactly as received, and any error from the mapper reaches the caller.
        task.activityDataMapper.updateRemoteIdAsync(activity, remoteId)
    }
}
