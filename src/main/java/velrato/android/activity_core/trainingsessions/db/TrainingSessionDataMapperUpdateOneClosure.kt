/*
 * Updates a single training session and its activities as two concurrent async tasks, wrapping the
 * session in a one-element list so that the batch routines can take it.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.UpdateTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TrainingSessionDataMapperUpdateOneClosure(
    private val session: TrainingSession,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> = listOf(
        scope.async { UpdateTrainingSessions(listOf(session)).executeSuspend() },
        scope.async {
            // Activities are refreshed only if the session has at least one activity list;
            // otherwise this task yields Unit.
            if (session.activityInstances != null || session.trainingSessionActivities != null) {
                TrainingSessionDataMapper.updateTrainingSessionActivities(listOf(session))
            }
        },
    ).awaitAll()
}
