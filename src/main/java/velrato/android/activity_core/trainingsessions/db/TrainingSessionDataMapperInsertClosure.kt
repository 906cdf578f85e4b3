/*
 * Inserts one training session and its activities as two concurrent async tasks in the caller's
 * scope, then returns both results once each task completes.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TrainingSessionDataMapperInsertClosure(
    private val session: TrainingSession,
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * The awaitAll results keep list order: the session insert comes first and the activities
     * insert second.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = listOf(
        scope.async(block = TrainingSessionDataMapperInsertSessionClosure(session)),
        scope.async(block = TrainingSessionDataMapperInsertActivitiesClosure(session)),
    ).awaitAll()
}
