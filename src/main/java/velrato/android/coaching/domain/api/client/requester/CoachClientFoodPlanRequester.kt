/*
 * Fetches a coach client's food plan changed since that member's last food-plan sync, using the
 * client's user id and club id. coachClient must be assigned before executeGetApiRequest runs, and
 * memberId and userId must be non-null or the !! throws.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.api.foodplan.client.FoodPlanApiClient
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker

import javax.inject.Inject

import retrofit2.Response

/**
 * Requester class for getting the [FoodPlan] for any given coach client.
 */
class CoachClientFoodPlanRequester @Inject constructor() : FoodPlanRequester() {

    lateinit var coachClient: CoachClient

    override suspend fun executeGetApiRequest(): Response<FoodPlanGetResponse> {
        val memberId = coachClient.memberId!!
        // The tracker's FOOD_PLAN timestamp for this member is sent as seconds.
        val lastSync = CoachClientSyncTimestampTracker
                .getMemberTimestamp(CoachClientSyncTimestampTracker.Options.FOOD_PLAN, memberId)
                .toSeconds()
        // The inherited client holder is not typed as FoodPlanApiClient, so its value is cast
        // before use.
        val foodPlanApiClient = retrofitApiClient.lazyFoodPlanApiClient.value as FoodPlanApiClient

        return foodPlanApiClient.get(lastSync, coachClient.userId!!, coachClient.clubId)
    }
}
