/*
 * Declares the Retrofit GET endpoint for body metric definitions; syncFrom is sent as the
 * sync_from query value without further URL encoding, and the call returns the raw Response.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.client

import velrato.android.features.progress.domain.api.bodymetricdefinition.response.BodyMetricDefinitionGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BodyMetricDefinitionApiClient {

    @GET("v0/bodymetric/definition")
    suspend fun get(
        @Query("sync_from", encoded = true) syncFrom: Long
    ): Response<BodyMetricDefinitionGetResponse>
}
