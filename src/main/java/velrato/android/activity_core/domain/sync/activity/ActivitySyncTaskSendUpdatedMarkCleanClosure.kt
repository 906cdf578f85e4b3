/*
 * Matches the (Activity, Long) shape of the remote-id step, so both can fill the same callback
 * slot.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity

internal class ActivitySyncTaskSendUpdatedMarkCleanClosure(
    private val task: ActivitySyncTask
) : suspend (Activity, Long) -> Unit {

    // The remote id is not used for updated activities.
    override suspend fun invoke(activity: Activity, remoteId: Long) {
        // Calls markClean on the task's mapper, and its errors are not caught here.
        task.activityDataMapper.markClean(activity)
    }
}
