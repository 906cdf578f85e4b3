/*
 * Packages a call to TrainingSessionInteractor.deleteTrainingSessionsOfActivities as a suspend
 * function of a CoroutineScope, holding the activity list until it is invoked; the scope argument
 * is ignored.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope

internal class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureTrainingSessionsClosure(
    private val activities: ArrayList<Activity>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activities)
    }
}
