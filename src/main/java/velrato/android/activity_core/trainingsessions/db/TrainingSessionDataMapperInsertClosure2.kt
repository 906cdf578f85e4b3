package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs the two insert steps for one session concurrently in the caller's scope; results come back
 * in declaration order once both finish.
 */
internal class TrainingSessionDataMapperInsertClosure2(
    private val session: TrainingSession,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> = listOf(
        scope.async(block = TrainingSessionDataMapperInsertClosure2x1(session)),
        scope.async(block = TrainingSessionDataMapperInsertClosure2x2(session)),
    ).awaitAll()
}
