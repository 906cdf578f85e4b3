/*
 * Replaces a batch of training sessions and refreshes their activities as two concurrent async
 * tasks in the caller's scope, returning both results once both finish.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.ReplaceTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TrainingSessionDataMapperReplaceClosure(
    private val sessions: ArrayList<TrainingSession>,
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * Results keep list order: the replace result comes first and the activity update second.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = listOf(
        scope.async { ReplaceTrainingSessions(sessions).executeSuspend() },
        scope.async { TrainingSessionDataMapper.updateTrainingSessionActivities(sessions) },
    ).awaitAll()
}
