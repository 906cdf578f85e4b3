/*
 * Suspending block, run by runBlocking in ClubGoalSyncTask, that returns the task's club goal API
 * result.
 */
package velrato.android.common.domain.sync.task.club

import kotlinx.coroutines.CoroutineScope

internal class ClubGoalSyncTaskCallClosure1x1(
    private val task: ClubGoalSyncTask
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = task.clubGoalApiRepository.get()
}
