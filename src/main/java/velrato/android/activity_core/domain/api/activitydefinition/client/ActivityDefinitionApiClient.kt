/*
 * Declares a Retrofit interface with three suspend GET calls that fetch activity definitions from
 * three paths. Each call sends a Long as the sync_from query value and returns the raw Response.
 */
package velrato.android.activity_core.domain.api.activitydefinition.client

import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ActivityDefinitionApiClient {

    /**
     * Callers get Response rather than the body, so they must check for success and for a possibly
     * null body themselves.
     */
    @GET("v0/activity/definition")
    suspend fun getPlatformn(
        @Query(value = "sync_from", encoded = true) syncFrom: Long
    ): Response<ActivityDefinitionApiResponse>

    @GET("v0/activity/definition/club")
    suspend fun getClub(
        @Query(value = "sync_from", encoded = true) syncFrom: Long
    ): Response<ActivityDefinitionApiResponse>

    @GET("v0/activity/definition/mine")
    suspend fun getMine(
        @Query(value = "sync_from", encoded = true) syncFrom: Long
    ): Response<ActivityDefinitionApiResponse>
}
