/*
 * Declares Retrofit suspend calls to fetch, save and delete body metrics under v0/bodymetric. Each
 * call returns the raw Response, so the caller checks the status and the body. Every query and
 * path value is marked encoded = true, so Retrofit inserts it without URL-encoding.
 */
package velrato.android.features.progress.domain.api.bodymetric.client

import velrato.android.features.progress.domain.api.bodymetric.requestbody.BodyMetricRequestBody
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricGetResponse
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricPutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Network client interface for the body metric endpoints of the REST API.
 */
interface BodyMetricApiClient {

    /**
     * Fetches with sync_from alone. The overload below sends to the same path with act_as_user and
     * act_as_club added.
     */
    @GET("v0/bodymetric")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long
    ): Response<BodyMetricGetResponse>

    @GET("v0/bodymetric")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long
    ): Response<BodyMetricGetResponse>

    @PUT("v0/bodymetric")
    suspend fun put(
        @Query(value = "act_as_club", encoded = true) actAsClub: Long,
        @Body body: BodyMetricRequestBody
    ): Response<BodyMetricPutResponse>

    /**
     * Response<Void> has no body to read, so only the status shows whether the delete worked.
     */
    @DELETE("v0/bodymetric/{remote_id}")
    suspend fun delete(
        @Path(value = "remote_id", encoded = true) remoteId: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long,
    ): Response<Void>
}
