/*
 * Declares the Retrofit endpoints that fetch, create, update and delete activities under
 * v0/activity. Each method is a suspend call that returns Retrofit's Response wrapper, so a
 * non-2xx status comes back as a Response to inspect rather than as an exception. Every query and
 * path parameter is marked encoded = true, so Retrofit inserts the text as given and callers must
 * pass values that are already URL-safe.
 */
package velrato.android.activity_core.domain.api.activity.client

import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonBatchDeleteRequestBody
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonBatchRequestBody
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.activity_core.domain.api.activity.response.ActivityDeleteBatchResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutBatchResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityApiClient {

    /**
     * Sends one activity as a PUT to the collection path. putBatch uses the same path and query
     * set but takes a batch body and returns a batch response type.
     */
    @PUT("v0/activity")
    suspend fun putUnsynced(
        @Query("distance_unit_type", encoded = true) distanceUnitType: String,
        @Query("weight_unit_type", encoded = true) weightUnitType: String,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Body body: ActivityJsonRequestBody
    ): Response<ActivityPutResponse>

    @PUT("v0/activity")
    suspend fun putBatch(
        @Query("distance_unit_type", encoded = true) distanceUnitType: String,
        @Query("weight_unit_type", encoded = true) weightUnitType: String,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Body body: ActivityJsonBatchRequestBody
    ): Response<ActivityPutBatchResponse>

    /**
     * Updates an existing activity addressed by its remote id in the path. The Void body type
     * means only the Response status tells the outcome.
     */
    @PUT("v0/activity/{remote_id}")
    suspend fun putUpdated(
        @Path("remote_id", encoded = true) remote_id: Long?,
        @Query("distance_unit_type", encoded = true) distanceUnitType: String,
        @Query("weight_unit_type", encoded = true) weightUnitType: String,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Body body: ActivityJsonRequestBody
    ): Response<Void>

    @GET("v0/activity")
    suspend fun get(
        @Query("sync_from", encoded = true) syncFrom: Long,
        @Query("max_results", encoded = true) maxResults: Int,
        @Query("page", encoded = true) page: Int,
        @Query("distance_unit_type", encoded = true) distanceUnitType: String,
        @Query("weight_unit_type", encoded = true) weightUnitType: String,
        @Query("act_as_user", encoded = true) actAsUser: Long,
        @Query("act_as_club", encoded = true) actAsClub: Long
    ): Response<ActivityGetResponse>

    /**
     * This overload of the paged fetch sends only sync_from, max_results and page, and leaves out
     * the unit types and the act-as parameters.
     */
    @GET("v0/activity")
    suspend fun get(@Query("sync_from", encoded = true) syncFrom: Long, @Query("max_results", encoded = true) maxResults: Int, @Query("page", encoded = true) page: Int): Response<ActivityGetResponse>

    /**
     * A null clientUserId is left out of the query string, because Retrofit skips null query
     * values.
     */
    @DELETE("v0/activity/{remote_id}")
    suspend fun delete(
        @Path("remote_id", encoded = true) remote_id: Long,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Query("client_user_id", encoded = true) clientUserId: String?
    ): Response<Void>

    /**
     * Removes several activities in one call by sending the selection in the POST body to
     * batch_delete, not in a DELETE path.
     */
    @POST("v0/activity/batch_delete")
    suspend fun deleteBatch(
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Body body: ActivityJsonBatchDeleteRequestBody
    ): Response<ActivityDeleteBatchResponse>

}
