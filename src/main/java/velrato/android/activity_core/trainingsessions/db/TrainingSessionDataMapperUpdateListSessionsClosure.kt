/*
 * Updates a list of training sessions with one update operation and returns the Int that this
 * operation reports.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.UpdateTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionDataMapperUpdateListSessionsClosure(
    private val list: ArrayList<TrainingSession>,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return UpdateTrainingSessions(list).executeSuspend()
    }
}
