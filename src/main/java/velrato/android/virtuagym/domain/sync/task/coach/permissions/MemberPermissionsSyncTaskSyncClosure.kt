/*
 * Runs the task's member permission download as a suspending block; the scope goes unused and
 * exceptions reach the caller.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions

import kotlinx.coroutines.CoroutineScope

internal class MemberPermissionsSyncTaskSyncClosure(
    private val task: MemberPermissionsSyncTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.downloadMemberPermissions()
    }
}
