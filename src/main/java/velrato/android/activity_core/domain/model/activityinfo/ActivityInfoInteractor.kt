/*
 * Marks an activity done or not done and stores it through ActivityDataMapper. Completion fills in
 * kcal from the current effective weight before the update. Both operations are exposed as rx
 * Singles whose work starts only on subscription.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject
import rx.Single

class ActivityInfoInteractor @Inject constructor() {

    /**
     * Both fields must be injected before any method runs; lateinit throws on earlier access.
     */
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    /**
     * Requires activityInfo.activity to be non-null. The kcal and the done flag are set on that
     * same object before the update, so the stored row carries both. Returns the result of
     * updateByLocalIdAsync.
     */
    suspend fun markDoneAsync(activityInfo: ActivityInfo): Int {
        return withContext(Dispatchers.IO) {
            val effectiveWeight: UserWeight = activityCalorieCalculator.userDetails.effectiveWeight
            activityInfo.activity!!.kcal =
                    activityCalorieCalculator.calculateActivityCalories(activityInfo, effectiveWeight)
            activityInfo.activity!!.markDone()

            activityDataMapper.updateByLocalIdAsync(activityInfo.activity!!, null)
        }
    }

    /** markDoneAsync as a Single, run when subscribed; emits the updated row count. */
    fun completeActivity(activityInfo: ActivityInfo): Single<Int> =
        Single.fromCallable { runBlocking { markDoneAsync(activityInfo) } }

    /** Clears the activity's done flag and stores it, when subscribed; emits the updated row count. */
    fun revertActivityCompletion(activityInfo: ActivityInfo): Single<Int> = Single.defer {
        // Requires a non-null activity; nothing is read or changed until a subscriber arrives.
        val activity = activityInfo.activity!!
        activity.isDone = false
        activity.touch()
        activityDataMapper.update(activity)
    }
}
