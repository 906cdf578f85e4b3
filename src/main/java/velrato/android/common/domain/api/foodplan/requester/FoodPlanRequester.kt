/*
 * Fetches food plans from the server and uploads a single plan through an authenticated Retrofit
 * client that is injected along with the mapper. Reading takes the stored food-plan sync
 * timestamp, sends it in seconds, and maps the response list into domain FoodPlan objects. Writing
 * flattens one FoodPlan into a JSON request body on the IO dispatcher and returns the raw Retrofit
 * response.
 */
package velrato.android.common.domain.api.foodplan.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.foodplan.client.FoodPlanApiClient
import velrato.android.common.domain.api.foodplan.requestbody.FoodPlanJsonRequestBody
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.api.foodplan.response.FoodPlanPutResponse
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

open class FoodPlanRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: FoodPlanMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Open so the raw request can be overridden; get() maps whatever this returns. The cast throws
     * if the authenticated client does not implement FoodPlanApiClient.
     */
    open suspend fun executeGetApiRequest(): Response<FoodPlanGetResponse> {
        val syncFrom = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_PLAN).toSeconds()
        val client: FoodPlanApiClient =
            retrofitApiClient.authApiClient.value as FoodPlanApiClient
        return client.get(syncFrom)
    }

    suspend fun get(): List<FoodPlan> =
        executeGetApiRequest().mapResponseList(mapper)

    suspend fun put(foodPlan: FoodPlan): Response<FoodPlanPutResponse> = withContext(Dispatchers.IO) {
        // Arguments are positional, so their order must match the FoodPlanJsonRequestBody
        // constructor; dates and timestamps are sent as millis() values and weight as a Double.
        val body = with(foodPlan) {
            FoodPlanJsonRequestBody(
                    diet.id,
                    weight.value.toDouble(),
                    calories,
                    protein,
                    fats,
                    carbs,
                    dailyNeed,
                    startDate.millis(),
                    endDate.millis(),
                    workHours,
                    workDays,
                    sleepTime,
                    activeType,
                    workType,
                    timestampCreated.millis(),
                    timestampEdit.millis(),
            )
        }

        val client: FoodPlanApiClient =
            retrofitApiClient.authApiClient.value as FoodPlanApiClient
        client.put(body)
    }
}
