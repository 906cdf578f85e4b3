/*
 * Wraps one session in a single-element list and passes it to
 * TrainingSessionDataMapper.insertTrainingSessionActivities. That function moves to Dispatchers.IO
 * itself, so this block can be invoked from any context.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionDataMapperInsertActivitiesClosure(
    private val session: TrainingSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TrainingSessionDataMapper.insertTrainingSessionActivities(listOf(session))
    }
}
