/*
 * Wraps the task's deleted-object request as a suspend (Activity) -> Unit value that can be handed
 * on as a callback.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.logging.Logger

internal class ActivitySyncTaskSendDeletedRequestClosure(
    private val task: ActivitySyncTask
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        try {
            task.sendRequestForDeletedObject(activity)
        } catch (e: Throwable) {
            // Every Throwable is logged and not rethrown, so the caller carries on after a failed
            // request.
            Logger.recordException(e)
        }
    }
}
