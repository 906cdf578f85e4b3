/*
 * Declares the Retrofit calls for food instances: a paged read of changes from a sync point, a
 * delete by remote id, and an update sent to a caller-built URL. Each call suspends and returns
 * the raw Response, so callers check the status and read the parsed body themselves. Query and
 * path values are marked encoded, so Retrofit inserts them without escaping them again.
 */
package velrato.android.common.domain.api.foodinstance.client

import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiDeleteResponse
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiPutResponse
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseJsonModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FoodInstanceApiClient {

    /**
     * max_results and page default to null, and Retrofit leaves null query values out of the URL.
     */
    @GET("v0/food")
    suspend fun getFoodInstances(
        @Query(value = "sync_from", encoded = true) syncFrom: String,
        @Query(value = "max_results", encoded = true) maxResults: Int? = null,
        @Query(value = "page", encoded = true) page: Int? = null
    ): Response<FoodInstanceApiResponseJsonModel>

    @DELETE("v0/food/{id}")
    suspend fun deleteFoodInstance(
        @Path(value = "id", encoded = true) remoteId: String,
        @Query(value = "sync_from", encoded = true) syncFrom: String
    ): Response<FoodInstanceApiDeleteResponse>

    @PUT
    suspend fun updateFoodInstance(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<FoodInstanceApiPutResponse>
}
