/*
 * Suspend function taking a CoroutineScope that sends the given user through the task's requester
 * and returns whatever putCurrent answers.
 */
package velrato.android.common.domain.sync.task.user

import velrato.android.common.domain.model.user.User
import kotlinx.coroutines.CoroutineScope

internal class UserSyncTaskSyncUserSyncUserZipFunctionCallClosure1x1(
    private val task: UserSyncTask,
    private val user: User
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return task.userRequester.putCurrent(user)
    }
}
