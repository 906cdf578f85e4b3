/*
 * Turns the task's local delete into a suspend (Activity) -> Unit value for the updated-activity
 * path.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity

internal class ActivitySyncTaskSendUpdatedDeleteLocalClosure(
    private val task: ActivitySyncTask
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        // Removes the activity through the task's data mapper, and nothing here catches its
        // errors.
        task.activityDataMapper.deleteAsync(activity)
    }
}
