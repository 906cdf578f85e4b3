/*
 * Refreshes the activities of a list of training sessions, but only when the caller passes a flag
 * saying every session carries activities.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionDataMapperUpdateListActivitiesClosure(
    private val list: ArrayList<TrainingSession>,
    private val allContainActivities: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the flag is false, nothing is written and the call returns at once.
        if (allContainActivities) {
            TrainingSessionDataMapper.updateTrainingSessionActivities(list)
        }
    }
}
