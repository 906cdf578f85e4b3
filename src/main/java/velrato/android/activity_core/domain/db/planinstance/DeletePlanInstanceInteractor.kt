/*
 * Deletes a plan instance's data for one day, or for a day and after: it finds the affected
 * activities, marks each as deleted, then recalculates the plan's start and end times. The
 * single-day path finds activities by day range or through a training session. It clears that
 * session's activities concurrently, but only after the lookup. The wider paths run separate
 * suspend blocks on the IO dispatcher. All collaborators are field-injected, so injection must
 * happen before any call.
 */
package velrato.android.activity_core.domain.db.planinstance

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class DeletePlanInstanceInteractor @Inject constructor() {
    /**
     * Lateinit, so reading any of these fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    /**
     * Returns both async results in order: first the session clear's result, which is null when
     * trainingSessionId is null, then Unit from the delete; a null id therefore yields [null,
     * Unit].
     */
    suspend fun deletePlanInstanceFromDay(
        beginTime: Long,
        endTime: Long,
        timestamp: Timestamp,
        trainingSessionId: String?
    ): List<Unit?> = withContext(Dispatchers.IO) {
        // Clearing the training session and deleting the activities run concurrently, once the
        // activities have been looked up
        val lookupDone = CompletableDeferred<Unit>()
        awaitAll(
            async {
                // If the lookup throws, this gate never completes, but the failure cancels the
                // withContext scope, so this child is cancelled rather than left waiting.
                lookupDone.await()
                trainingSessionId?.let { TrainingSessionInteractor.clearActivitiesByGuid(it) }
            },
            async {
                val activities: List<Activity> = if (trainingSessionId == null) {
                    activityRepository.findActivitiesFromProgramFromDay(
                        timestamp, beginTime, endTime, userDetails.userId
                    )
                } else {
                    TrainingSessionRepository
                        .findTrainingSessionsActivities(listOf(trainingSessionId))
                        .mapNotNull { sessionActivity ->
                            if (sessionActivity.activityInstanceRemoteId != null) {
                                activityRepository.findByRemoteIdAsync(sessionActivity.activityInstanceRemoteId!!)
                            } else {
                                sessionActivity.activityInstanceLocalId?.let {
                                    activityRepository.findByLocalIdAsync(it)
                                }
                            }
                        }
                }

                // Completed before deleting, so the session clear overlaps with the marking below.
                lookupDone.complete(Unit)

                deleteDataOfPlan(activities, beginTime, endTime)
            }
        )
    }

    suspend fun deletePlanInstanceFromDayAndFuture(
        beginTime: Long,
        endTime: Long,
        fromTimestamp: Timestamp,
        trainingSessionId: String?
    ) {
        // Runs the given block on the IO dispatcher; the deletion work lives in that block, which
        // receives this interactor.
        withContext(
            Dispatchers.IO,
            DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureClosure(
                beginTime, endTime, this, fromTimestamp, trainingSessionId
            )
        )
    }

    suspend fun deletePlanInstanceWithActivities(
        programInstanceId: Long,
        dayTimestamp: Long,
        trainingSessionId: String?
    ) {
        withContext(
            Dispatchers.IO,
            DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure(
                this, programInstanceId, dayTimestamp, trainingSessionId
            )
        )
    }

    /**
     * Marks the given activities as deleted and updates the start and end times afterwards.
     */
    internal suspend fun deleteDataOfPlan(activities: List<Activity>, beginTime: Long, endTime: Long) {
        activities.forEach {
            activityDataMapper.markAsDeletedAsync(it)
        }

        // Runs once after all marks, even for an empty list, with the range boxed in an androidx
        // Pair.
        planInstanceDurationInteractor.updateStartAndEndTimes(
            Pair.create(beginTime, endTime),
            true
        )
    }
}
