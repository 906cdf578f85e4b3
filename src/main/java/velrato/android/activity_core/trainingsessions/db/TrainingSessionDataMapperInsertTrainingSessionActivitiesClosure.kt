/*
 * Gathers the activities of many training sessions into one list and writes them with a single
 * insert operation, choosing per session which of its two activity lists to use.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.db.operation.InsertTrainingSessionActivities
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionDataMapperInsertTrainingSessionActivitiesClosure(
    private val sessions: List<TrainingSession>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shared across all sessions, so every session's activities go into one insert call rather
        // than one call per session.
        val trainingSessionActivities = mutableListOf<TrainingSessionActivity>()
        sessions.forEach { session: TrainingSession ->
            val completedActivities: List<Activity>? = session.activityInstances
            val logActivities: List<TrainingSessionActivity>? = session.trainingSessionActivities
            // Activity instances take precedence over the stored session activities
            if (completedActivities != null) {
                // The session's guid is passed to the mapper together with the completed
                // activities.
                trainingSessionActivities.addAll(TrainingSessionActivityMapper.fromTrainingSessionActivity(completedActivities, session.guid))
            } else if (logActivities != null) {
                // A session whose two lists are both null adds nothing.
                trainingSessionActivities.addAll(logActivities)
            }
        }

        // Skips the insert when nothing was gathered, as with an empty sessions list or sessions
        // that all lack both lists.
        if (trainingSessionActivities.isNotEmpty()) {
            InsertTrainingSessionActivities(trainingSessionActivities).executeSuspend()
        }
    }
}
