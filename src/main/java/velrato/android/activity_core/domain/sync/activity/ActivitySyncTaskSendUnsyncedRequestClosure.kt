/*
 * Wraps the task's unsynced-object request as a suspend (Activity) -> Unit value that can be
 * handed on as a callback.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.logging.Logger

internal class ActivitySyncTaskSendUnsyncedRequestClosure(
    private val task: ActivitySyncTask
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        try {
            task.sendRequestForUnsyncedObject(activity)
        } catch (e: Throwable) {
            // Every Throwable is logged and swallowed, so one failing activity does not stop the
            // caller.
            Logger.recordException(e)
        }
    }
}
