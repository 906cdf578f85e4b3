/*
 * Syncs food plans in both directions. Remote changes arrive through DownloadFoodPlans, gated by
 * the user's club permissions. Local plans are pushed one at a time with a PUT, and isBatchSync
 * returns false. getInteractor exposes FoodPlanSyncInteractor as the source of unsynced plans.
 * After a successful push the server's plan id is stored as the remote id, and a plan the server
 * rejects is removed locally.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.db.foodplan.operation.CleanAllFoodPlans
import velrato.android.common.domain.db.foodplan.operation.CleanFoodPlan
import velrato.android.common.domain.db.foodplan.operation.SetRemoteId
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.extensions.isRateLimited
import velrato.android.common.extensions.mapResponseBodyToLong
import velrato.android.logging.Logger
import javax.inject.Inject

class FoodPlanSyncTask @Inject constructor() : SyncTask<FoodPlan>() {

    @Inject
    lateinit var syncInteractor: FoodPlanSyncInteractor

    @Inject
    lateinit var downloadFoodPlans: DownloadFoodPlans

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var requester: FoodPlanRequester

    val dataMapper: FoodPlanDataMapper = FoodPlanDataMapper()

    val enabled = true

    override fun getInteractor() = syncInteractor

    override fun isBatchSync(): Boolean = false

    override suspend fun getRemoteChanges(page: Int) {
        // The permission gate applies only to users with a primary club. Such a user who lacks
        // coaching features, is not in the food tracker app, and has no club enabling NUTRITION
        // gets no download. Users without a primary club always download.
        if (UserDetails.hasPrimaryClub()) {
            if (!syncPermissionInteractor.userDetails.hasCoachingFeatures() && !syncPermissionInteractor.userDetails.isFoodTrackerApp) {
                if (!syncPermissionInteractor.clubFeatures.isEnabledByAnyClub(ClubFeatureOption.NUTRITION)) {
                    return
                }
            }
        }

        // A zero sync time is treated as a first sync, so every local food plan is cleared before
        // the full download replaces them.
        if (VelratoAppBase.getSyncPrefs().getSyncTime(FoodPlanTable.tableName) == 0L) {
            CleanAllFoodPlans().executeSuspend()
        }

        downloadFoodPlans.download()
    }

    override suspend fun sendRequestForUnsyncedObject(foodPlan: FoodPlan) {
        // Client error responses become null and are dropped without any local change, so the plan
        // stays unsynced and is picked up again on a later pass.
        val response = requester.put(foodPlan).takeIf { it.isNotClientError() }

        if (response != null) {
            // A missing plan_id or a null mapping result both become 0. For example, a body with
            // plan_id null yields 0 and falls through to the error branch.
            val responseLocalId = response.mapResponseBodyToLong { body -> body.result.plan_id ?: 0L } ?: 0L
            if (responseLocalId > 0) {
                // instance was successfully synced
                SetRemoteId(foodPlan, responseLocalId).executeSuspend()
            } else if (!response.isRateLimited) {
                // When no usable id comes back and the response is not rate limited, the plan's
                // macros are logged and an exception is reported. The plan is then deleted
                // locally. A rate-limited response keeps the plan for a retry.
                Logger.log("Food Plan protein ${foodPlan.protein} | carbs ${foodPlan.carbs} | fat ${foodPlan.fats}")
                Logger.recordException(Throwable("Food Plan Send Unsycned Error - Invalid Data"))
                CleanFoodPlan(foodPlan).executeSuspend()
            }
        }
    }
}
