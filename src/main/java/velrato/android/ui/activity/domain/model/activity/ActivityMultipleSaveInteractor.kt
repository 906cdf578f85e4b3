/*
 * Creates new activities from exercise remote ids, inserts them and returns them. Each method
 * builds activities through the factory, adds context such as a plan instance or workout, and
 * inserts them in one batch per call, or one batch per user. The day-based methods can also link
 * the inserted ids to a training session. The insert has to come first, because the link reads
 * each activity's localId and asserts it is non-null.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ActivityMultipleSaveInteractor @Inject constructor() {

    /**
     * The injected fields are lateinit, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun saveAsNewActivitiesForPlanInstance(
        exerciseRemoteIds: List<Long>,
        planInstance: Pair<Long?, Long?>,
        instanceIndex: Int?,
        day: Timestamp,
        sessionId: String?,
    ): List<Activity> {
        val weight = userDetails.effectiveWeight
        // Each factory result's activity is asserted non-null, so a single null result makes the
        // whole call throw before anything is inserted.
        val activities = activityFactory.createNewForDayByRemoteIds(weight, exerciseRemoteIds, day).map { result ->
            result.activity!!.apply {
                // Pair.first is stored as the local plan instance id and Pair.second as the remote
                // id; either may be null.
                planInstanceLocalId = planInstance.first
                planInstanceRemoteId = planInstance.second
                planDayIndex = instanceIndex
            }
        }.toMutableList()

        with(activityDataMapper) { InsertActivities(activities).executeSuspend() }
        sessionId?.let {
            // Runs only when sessionId is non-null, and only after the insert above has assigned
            // the localIds it reads.
            TrainingSessionInteractor.addActivitiesToTrainingSession(it, activities.map { it.localId!! })
        }

        return activities
    }

    suspend fun saveAsNewActivitiesForWorkout(
        exerciseRemoteIds: List<Long>,
        localWorkoutId: Long,
        positionInWorkout: Int,
    ): List<Activity> {
        val activities = activityFactory.createNewForWorkout(
            exerciseRemoteIds,
            localWorkoutId,
            positionInWorkout,
        ).map { it.activity!! }.toMutableList()

        with(activityDataMapper) { InsertActivities(activities).executeSuspend() }
        return activities
    }

    suspend fun saveAsNewActivitiesOnDayForUsers(
        userWeights: List<UserWeight>,
        exerciseRemoteIds: List<Long>,
        day: Timestamp,
        sessionId: String?,
    ): List<Activity> = withContext(Dispatchers.IO) {
        // One async job per UserWeight, all inside this withContext scope, which returns only
        // after every job finishes.
        val activitiesAsync = mutableListOf<Deferred<List<Activity>>>()
        val activitiesAll = mutableListOf<Activity>()

        userWeights.forEach { weight ->
            activitiesAsync += async {
                val activities =
                    activityFactory.createNewForDayByRemoteIds(weight, exerciseRemoteIds, day)
                        .map { it.activity!! }
                        .toMutableList()

                with(activityDataMapper) { InsertActivities(activities).executeSuspend() }
                // The per-user jobs run in parallel on the IO dispatcher
                synchronized(activitiesAll) {
                    activitiesAll.addAll(activities)
                }

                sessionId?.let {
                    TrainingSessionInteractor.addActivitiesToTrainingSession(it, activities.map { it.localId!! })
                }

                activities.toList()
            }
        }
        // If any job fails, the scope cancels the remaining jobs and the exception propagates.
        // Jobs that already completed keep their inserts.
        activitiesAsync.awaitAll()
        activitiesAll
    }

}
