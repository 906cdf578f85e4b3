/*
 * Adapts an ActivitySyncTask to a suspend (Activity) -> Unit function that passes each activity to
 * sendUpdatedObject.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity

internal class ActivitySyncTaskSendUpdatedRequestClosure(
    private val task: ActivitySyncTask
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        task.sendUpdatedObject(activity)
    }
}
