/*
 * Deletes a plan instance together with its activities. It looks up the instance by local id,
 * loads the user's activities from its start date, then runs four async jobs in the caller's scope
 * and awaits them together. The jobs mark the plan instance and its activities deleted, delete
 * training sessions of the loaded activities, and clear activities by guid when one is given.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDeletedByPlanInstance
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure(
    private val interactor: DeletePlanInstanceInteractor,
    private val planInstanceLocalId: Long,
    private val activityLocalId: Long,
    private val guid: String?,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        // The !! throws before any job starts when no plan instance has this local id.
        val instance = interactor.planInstanceRepository.findPlanInstanceByLocalId(planInstanceLocalId)!!

        val activities = interactor.activityRepository.findActivitiesFromDate(
            instance.startDate,
            planInstanceLocalId,
            activityLocalId,
            interactor.userDetails.effectiveUserId,
        )

        return awaitAll(
            scope.async {
                // Throws when the mapper has not been injected yet
                interactor.planInstanceDataMapper
                PlanInstanceDataMapper.markDeleted(planInstanceLocalId)
            },
            scope.async {
                // Throws when the mapper has not been injected yet
                interactor.activityDataMapper
                MarkActivitiesDeletedByPlanInstance(planInstanceLocalId, activityLocalId).executeSuspend()
                // Returning Unit makes this job's entry in the result list Unit rather than the
                // operation's own result.
                Unit
            },
            scope.async { TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activities) },
            scope.async { guid?.let { TrainingSessionInteractor.clearActivitiesByGuid(it) } },
        )
    }
}
