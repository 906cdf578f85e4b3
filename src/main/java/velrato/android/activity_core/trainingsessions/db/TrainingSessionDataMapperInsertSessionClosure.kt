/*
 * Inserts one training session by wrapping it in a single-element list for InsertTrainingSessions,
 * and returns the Int that executeSuspend gives back. Its CoroutineScope parameter lets an
 * instance stand as a block of type suspend (CoroutineScope) -> Int.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.InsertTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionDataMapperInsertSessionClosure(
    private val session: TrainingSession
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return InsertTrainingSessions(listOf(session)).executeSuspend()
    }
}
