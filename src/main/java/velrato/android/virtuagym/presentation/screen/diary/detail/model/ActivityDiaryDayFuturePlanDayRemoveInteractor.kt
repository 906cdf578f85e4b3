/*
 * Finds and then deletes activities on future plan days in two steps that share removalState. The
 * caller sets removalState first. hasSimilarActivitiesInFuturePlanDays then queries the matching
 * future activities and stores them in it, and removeSimilarActivitiesFromFuturePlanDays deletes
 * exactly that stored list. Without the lookup, the list is still empty, so nothing is deleted and
 * the count is 0.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import kotlinx.coroutines.runBlocking
import rx.Single
import javax.inject.Inject

class ActivityDiaryDayFuturePlanDayRemoveInteractor @Inject constructor() {

    /**
     * The query passes startMillis as planInstanceLocalId, endMillis as planInstanceRemoteId and
     * mode as planDayIndex.
     */
    class RemovalState(
        val activityIds: MutableList<Long>,
        val names: MutableList<String>,
        val date: Timestamp,
        val startMillis: Long,
        val endMillis: Long,
        val mode: Int) {
        var activities: MutableList<Activity> = ArrayList()
    }

    class RemovalStateNotCreated : Exception()
    class UnsupportedActionRemoveFutureSupersetsException : Exception()

    /**
     * Must be assigned before either method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var removalState: RemovalState
    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    suspend fun hasSimilarActivitiesInFuturePlanDays(): RemovalState {
        val userId = userDetails.getEffectiveUserId()
        val activities = activityRepository.findFutureActivitiesOfPlanDayWithActivityDefIds(
            userId = userId,
            activityDefIds = removalState.activityIds,
            startTimestamp = removalState.date,
            planInstanceLocalId = removalState.startMillis,
            planInstanceRemoteId = removalState.endMillis,
            planDayIndex = removalState.mode,
            includeCancelledActivities = false)
        // Replaces any earlier result, so the latest lookup decides what the removal deletes.
        removalState.activities = activities.toMutableList()

        return removalState
    }

    /**
     * Deletes the similar activities that hasSimilarActivitiesInFuturePlanDays found; the result is
     * the number of plan days they were on.
     */
    fun removeSimilarActivitiesFromFuturePlanDays(): Single<Int> = Single.fromCallable {
        // runBlocking keeps the subscribing thread blocked until the deletion and count finish, so
        // the Single emits only then.
        runBlocking {
            val activities = removalState.activities
            activities.forEach { activity -> activityDataMapper.markAsDeletedAsync(activity) }
            // Activities that are the same after withTime(0, 0, 0) count once, e.g. three
            // activities on two dates give 2; activities without plannedFor are still deleted but
            // not counted.
            activities.mapNotNull { activity -> activity.plannedFor?.withTime(0, 0, 0)?.timeInMillis }.distinct().size
        }
    }
}
