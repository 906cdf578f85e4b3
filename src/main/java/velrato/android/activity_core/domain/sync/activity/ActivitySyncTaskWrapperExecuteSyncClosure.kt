/*
 * Adapts an ActivitySyncTaskWrapper to a suspend (CoroutineScope) -> Unit that ignores the scope
 * and fetches remote changes through the wrapper's injected task.
 */
package velrato.android.activity_core.domain.sync.activity

import kotlinx.coroutines.CoroutineScope

internal class ActivitySyncTaskWrapperExecuteSyncClosure(
    private val wrapper: ActivitySyncTaskWrapper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        wrapper.activitySyncTask.getRemoteChanges()
    }
}
