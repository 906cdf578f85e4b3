/*
 * Runs the DeleteAllFoodPlans operation and, once that suspending call returns, clears the
 * FOOD_PLAN last-sync record through RepoCleanTask's clearLastSync.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.operation.DeleteAllFoodPlans
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class FoodPlanCleanTask @Inject constructor () : RepoCleanTask() {

    suspend fun clean() {
        val dataMapper = FoodPlanDataMapper()
        DeleteAllFoodPlans().executeSuspend()
        // The sync record is reset only after the awaited delete completes, so the two steps run
        // in a fixed order.
        clearLastSync(CommonSyncTimestampTracker.Options.FOOD_PLAN)
    }
}
