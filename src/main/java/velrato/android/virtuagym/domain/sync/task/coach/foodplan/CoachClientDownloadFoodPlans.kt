/*
 * Fetches the food plans of one coach client through the injected requester. For the inherited
 * DownloadFoodPlans flow, it also builds a success callback that updates that client's food-plan
 * sync timestamp. coachClient must be assigned before either override runs, or the lateinit access
 * throws.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.coaching.domain.api.client.requester.CoachClientFoodPlanRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.foodplan.DownloadFoodPlans
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp

import javax.inject.Inject

// Downloads the food plans of the given coach client
class CoachClientDownloadFoodPlans @Inject constructor() : DownloadFoodPlans() {
    @Inject lateinit var coachClientFoodPlanRequester: CoachClientFoodPlanRequester
    lateinit var coachClient: CoachClient

    override suspend fun fetchFoodPlans(): List<FoodPlan> {
        // Points the requester at this client before each request, since the requester holds the
        // client as its own state.
        coachClientFoodPlanRequester.coachClient = coachClient
        return coachClientFoodPlanRequester.get()
    }

    override fun createOnSuccessCallback(): OnSuccessLogTime<*> {
        // Both ids are asserted non-null, so a client missing either id throws here.
        return CoachClientOnSuccessUpdateSyncTimestamp(
            "food plans downloaded : for user " + coachClient.userId!! + " : sync task finished",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.FOOD_PLAN
        )
    }
}
