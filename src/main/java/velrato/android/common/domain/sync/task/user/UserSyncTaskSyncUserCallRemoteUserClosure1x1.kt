/*
 * Suspend function taking a CoroutineScope that returns the current user fetched through the given
 * task's requester.
 */
package velrato.android.common.domain.sync.task.user

import kotlinx.coroutines.CoroutineScope

internal class UserSyncTaskSyncUserCallRemoteUserClosure1x1(
    private val task: UserSyncTask
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return task.userRequester.getCurrent()
    }
}
