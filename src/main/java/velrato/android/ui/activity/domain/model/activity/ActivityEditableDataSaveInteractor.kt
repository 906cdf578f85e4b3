/*
 * Creates activities from user-edited data and saves them. Each save path asks ActivityFactory for
 * a new activity, copies the edited fields onto it with applyEditableData, then inserts it through
 * ActivityDataMapper or InsertActivities. Some paths also link the result to a training session.
 * countActivities applies the edits to a stored activity in memory only, without saving it, and
 * asks the repository how many activities match the result. The four injected fields are lateinit,
 * so reading one before injection throws UninitializedPropertyAccessException.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import rx.Single

/**
 * Applies [ActivityEditableData] to activities and persists them.
 */
class ActivityEditableDataSaveInteractor @Inject constructor() {

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var activityRepository: ActivityRepository

    /**
     * Changes the given activity in place and returns the same reference, so callers may use
     * either the argument or the result. A null activity is returned unchanged.
     */
    fun applyEditableData(activity: Activity?, activityEditableData: ActivityEditableData): Activity? {
        activity?.let {

            val caloriesFromEditableData = activityEditableData.energy?.value ?: 0
            // Calories are recalculated when the lazy flag is set or the edited energy is missing,
            // zero or negative; for example, energy 0 goes to the calculator, while energy 250
            // with the flag unset is kept as 250.
            val calories = if (activityEditableData.definitionInfo.isLazyFlagSet() || caloriesFromEditableData <= 0) {
                activityCalorieCalculator.calculateEditableCalories(activityEditableData)
            } else {
                caloriesFromEditableData
            }

            // Stays null unless the edit carries an rpe and the activity has a plannedFor that is
            // not in the future. Because it is written at the end, any other case leaves the
            // activity with a null rpe.
            var updatedRpe: ActivityRpe? = null
            activityEditableData.rpe?.let { updatedRpeFromEditableData ->
                if (it.plannedFor != null && !it.plannedFor!!.isFuture) {
                    updatedRpe = updatedRpeFromEditableData

                    // The activity is marked done only when the edited rpe differs from the one
                    // already stored.
                    if (updatedRpeFromEditableData != it.rpe) {
                        it.markDone()
                    }
                }
            }

            it.setType = activityEditableData.setType
            it.sets = activityEditableData.sets
            it.touch()

            it.duration = activityEditableData.duration

            it.distance = activityEditableData.distance
            it.touch()

            it.speed = activityEditableData.speed
            it.touch()

            it.kcal = calories
            it.restPeriodAfterExercise = activityEditableData.restPeriod
            it.touch()

            it.personalNote = activityEditableData.personalNote
            it.touch()

            it.workoutNote = activityEditableData.workoutNote
            it.touch()

            it.rpe = updatedRpe
            it.touch()
        }

        return activity
    }

    suspend fun saveAsNewActivityForPlan(
        activityEditableData: ActivityEditableData,
        assignedProgramId: Long,
        workoutIndex: Int
    ): Activity? {
        // The double-bang on the factory result throws if the factory returns no activity.
        val createdActivity = activityFactory.createNewForWorkout(
            workoutIndex = workoutIndex,
            definitionId = activityEditableData.definitionInfo.remoteId,
            planInstanceLocalId = assignedProgramId
        )
        val updatedActivity = applyEditableData(
            activity = createdActivity.activity!!,
            activityEditableData = activityEditableData
        )
        updatedActivity?.let {
            // The id returned by the insert is not used, and this path links to no training
            // session.
            activityDataMapper.insertAsync(it)
        }

        // Returns the same object that was edited and inserted, because applyEditableData changes
        // it in place.
        return createdActivity.activity!!
    }

    suspend fun saveAsNewActivityForPlanInstance(
        planInstanceIds: Pair<Long?, Long?>,
        planDayIndex: Int,
        activityEditableData: ActivityEditableData,
        day: Timestamp,
        me: UserWeight,
        sessionId: String?
    ): Activity? {
        // The current user's weight is passed to the factory, and the factory is asked to look for
        // the last best result.
        val createdActivity = activityFactory.createNewForDay(
            definitionId = activityEditableData.definitionInfo.remoteId,
            timestamp = day,
            shouldFindLastBestResult = true,
            order = null,
            weight = me
        )
        // The plan fields are set before the edits are applied: the pair's first value is the
        // local id and the second is the remote id.
        createdActivity.activity!!.apply {
            planInstanceLocalId = planInstanceIds.first
            planInstanceRemoteId = planInstanceIds.second
            this.planDayIndex = planDayIndex
        }

        val updatedActivity = applyEditableData(
            activity = createdActivity.activity!!,
            activityEditableData = activityEditableData
        )!!

        activityDataMapper.insertAsync(updatedActivity)
        // Linking reads updatedActivity.localId, which must be non-null after insertAsync or the
        // double-bang throws.
        addActivityToTrainingSession(updatedActivity, sessionId)

        return updatedActivity
    }

    private suspend fun addActivityToTrainingSession(
        updatedActivity: Activity,
        sessionId: String?
    ) {
        // With a null sessionId nothing is linked.
        sessionId?.let {
            TrainingSessionInteractor.instance
                .addActivitiesToTrainingSession(it, listOf(updatedActivity.localId!!))
        }
    }

    suspend fun saveAsNewActivityOnDay(
        activityEditableData: ActivityEditableData,
        day: Timestamp,
        me: UserWeight,
        sessionId: String?,
    ): Activity? {
        val createdActivity = activityFactory.createNewForDay(
            definitionId = activityEditableData.definitionInfo.remoteId,
            timestamp = day,
            shouldFindLastBestResult = true,
            order = null,
            weight = me
        )
        val updatedActivity = applyEditableData(
            activity = createdActivity.activity!!,
            activityEditableData = activityEditableData
        )!!

        // Unlike the plan-instance path, this one links the session using the id returned by
        // insertAsync, not the activity's localId.
        val id = activityDataMapper.insertAsync(updatedActivity)
        sessionId?.let {
            TrainingSessionInteractor.instance
                .addActivitiesToTrainingSession(it, listOf(id.toLong()))
        }

        return createdActivity.activity!!
    }

    suspend fun saveAsNewActivityOnDayForUsers(
        users: List<UserWeight>,
        activityEditableData: ActivityEditableData,
        day: Timestamp
    ): List<Activity> {
        // A single template activity is built with the first user's weight; an empty users list
        // makes first() throw NoSuchElementException.
        val createdActivity = activityFactory.createNewForDay(
            definitionId = activityEditableData.definitionInfo.remoteId,
            timestamp = day,
            shouldFindLastBestResult = true,
            order = null,
            weight = users.first()
        )
        // The returned reference is ignored because the template is changed in place.
        applyEditableData(
            activity = createdActivity.activity!!,
            activityEditableData = activityEditableData
        )

        // Creates one copy of the template per user, concurrently on the IO dispatcher. awaitAll
        // keeps the users' order, so the list lines up with the users. The template itself is
        // never inserted.
        val activitiesAtDifferentClubs = withContext(Dispatchers.IO) {
            val deferredWithClubLinksAndActivities = users.map {
                async {
                    activityFactory.createCopyForUser(userWeight = it, activityInfo = createdActivity)
                }
            }

            val resultsWithActivitiesAtDifferentClubs = deferredWithClubLinksAndActivities.awaitAll()

            resultsWithActivitiesAtDifferentClubs.map { it.activity!! }
        }
        // All copies are inserted together.
        InsertActivities(activitiesAtDifferentClubs).executeSuspend()

        return activitiesAtDifferentClubs
    }

    /**
     * Requires activityLocalId to be non-null. The edits are applied only to the loaded object and
     * never saved, and the count compares against that edited state.
     */
    fun countActivities(activityEditableData: ActivityEditableData): Single<Int> {
        return activityRepository
            .findActivityByLocalId(activityEditableData.activityIdentifier.activityLocalId!!)
            .map { activity ->
                applyEditableData(activity, activityEditableData)
            }
            .flatMap { countActivitiesWithSameDataAsActivity(it!!) }
    }

    /**
     * Duration is passed in whole seconds, and kcal and rest period are widened to Long.
     * restPeriodAfterExercise must be non-null or the double-bang throws.
     */
    private fun countActivitiesWithSameDataAsActivity(activity: Activity): Single<Int> {
        return activityRepository.countActivitiesWithSameDataAsActivity(
            activity.localId!!,
            activity.setType,
            activity.sets,
            activity.duration.totalSeconds.toLong(),
            activity.distance.value,
            activity.distance.unit,
            activity.speed.value,
            activity.speed.unit,
            activity.kcal.toLong(),
            activity.restPeriodAfterExercise!!.toLong(),
            activity.personalNote,
            activity.workoutNote
        )
    }
}
