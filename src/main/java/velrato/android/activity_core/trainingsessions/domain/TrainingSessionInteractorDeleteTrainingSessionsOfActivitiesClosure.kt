/*
 * Deletes the training sessions of a fixed list of activities as a suspend function taking a
 * coroutine scope. Each matching session is reset and written back instead of being removed.
 */
package velrato.android.activity_core.trainingsessions.domain

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.CoroutineScope

internal class TrainingSessionInteractorDeleteTrainingSessionsOfActivitiesClosure(
    private val activities: List<Activity>
) : suspend (CoroutineScope) -> Unit {

    // Resets and stores every training session that belongs to the given activities
    override suspend fun invoke(scope: CoroutineScope) {
        // Sessions are handled through forEachParallel, and the scope argument is not used.
        TrainingSessionRepository.findByActivities(activities).forEachParallel() {
            it.reset()
            TrainingSessionDataMapper.update(it)
        }
    }
}
