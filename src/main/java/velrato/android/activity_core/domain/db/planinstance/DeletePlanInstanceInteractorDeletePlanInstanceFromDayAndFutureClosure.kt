/*
 * Implemented as a suspend function of a CoroutineScope: it first queries the interactor's
 * activity repository for the effective user, then starts three async jobs in the caller's scope
 * and waits for all of them. The first two jobs get the loaded activities, and the optional guid
 * feeds only the third.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the activities from [newStartDay] and runs their deletion steps concurrently,
 * clearing the activities of [guid] as well when one is given.
 */
internal class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureClosure(
    private val startMillis: Long,
    private val endMillis: Long,
    private val interactor: DeletePlanInstanceInteractor,
    private val newStartDay: Timestamp,
    private val guid: String?,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        // Wrapping the query result in a new ArrayList gives both closures one shared list
        // instance.
        val activities = ArrayList(interactor.activityRepository.findActivitiesFromDate(
            newStartDay,
            startMillis,
            endMillis,
            interactor.userDetails.effectiveUserId,
        ))

        // Results keep argument order, so the third entry is null when guid is null; a failure in
        // any job makes awaitAll throw.
        return awaitAll(
            scope.async(block = DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureTrainingSessionsClosure(activities)),
            scope.async(
                block = DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFuturePlanDataClosure(
                    interactor,
                    activities,
                    startMillis,
                    endMillis,
                ),
            ),
            scope.async { guid?.let { TrainingSessionInteractor.clearActivitiesByGuid(it) } },
        )
    }
}
