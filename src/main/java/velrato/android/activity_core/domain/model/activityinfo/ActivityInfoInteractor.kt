package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ActivityInfoInteractor @Inject constructor() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    suspend fun markDoneAsync(activityInfo: ActivityInfo): Int {
        // Runs on the IO dispatcher because the final step writes to the database.
        return withContext(Dispatchers.IO) {
            val effectiveWeight: UserWeight = activityCalorieCalculator.userDetails.effectiveWeight
            // Kcal is computed and set before markDone, so the stored row holds both together.
            activityInfo.activity!!.kcal =
                    activityCalorieCalculator.calculateActivityCalories(activityInfo, effectiveWeight)
            activityInfo.activity!!.markDone()

            // The returned Int from the mapper update becomes this function's result.
            activityDataMapper.updateByLocalIdAsync(activityInfo.activity!!, null)
        }
    }
}
