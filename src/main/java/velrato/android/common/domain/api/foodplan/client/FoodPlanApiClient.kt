/*
 * Retrofit interface for the food plan endpoint: get fetches the plan from a sync_from value,
 * optionally acting as a user or club, and put sends a plan body. Both suspend and return the raw
 * Response, so callers check the status.
 */
package velrato.android.common.domain.api.foodplan.client

import velrato.android.common.domain.api.foodplan.requestbody.FoodPlanJsonRequestBody
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.api.foodplan.response.FoodPlanPutResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface FoodPlanApiClient {

    /**
     * Optional queries left null are omitted by Retrofit.
     */
    @GET("v0/food/plan")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long? = null,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long? = null
    ): Response<FoodPlanGetResponse>

    @PUT("v0/food/plan")
    suspend fun put(@Body body: FoodPlanJsonRequestBody): Response<FoodPlanPutResponse>
}
