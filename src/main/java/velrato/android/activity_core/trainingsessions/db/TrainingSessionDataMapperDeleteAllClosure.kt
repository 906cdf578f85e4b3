/*
 * Wipes every stored training session and session activity, serving as the block that
 * TrainingSessionDataMapper.deleteAll runs on Dispatchers.IO.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.DeleteAllTrainingSessionActivities
import velrato.android.activity_core.trainingsessions.db.operation.DeleteAllTrainingSessions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Clears all sessions and all session activities in parallel.
internal class TrainingSessionDataMapperDeleteAllClosure : suspend (CoroutineScope) -> List<Int> {

    /**
     * Returns the two deletes' results in this order, sessions first. If one fails, the other is
     * cancelled through the shared scope and the failure is rethrown.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Int> = awaitAll(
        scope.async { DeleteAllTrainingSessions().executeSuspend() },
        scope.async { DeleteAllTrainingSessionActivities().executeSuspend() }
    )
}
