/*
 * Declares the Retrofit endpoints for plan definitions: fetching one plan, listing platform, club,
 * own and used plans changed since a sync point, and saving or deleting a plan. Calls return raw
 * Response objects, so callers must check the HTTP status themselves.
 */
package velrato.android.activity_core.domain.api.elralor.client

import velrato.android.activity_core.domain.api.elralor.requestbody.ElraLorPutRequestBody
import velrato.android.activity_core.domain.api.elralor.response.ElraLorGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ElraLorApiClient {

    /**
     * With encoded = true, planId goes into the path without URL escaping.
     */
    @GET("plan/definition/{plan_id}")
    suspend fun getPlanDetails(@Path(value = "plan_id", encoded = true) planId: Long): Response<ElraLorGetResponse>

    @GET("v0/plan/definition")
    suspend fun getPlatform(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "fill_days", encoded = true) fillDays: Int,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int
    ): Response<ElraLorGetResponse>

    /**
     * fill_days is fixed at 2 in the URL; a null contentClubId leaves that query parameter out.
     */
    @GET("v0/plan/definition?fill_days=2")
    suspend fun getClub(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "club_id", encoded = true) clubId: String,
        @Query(value = "content_club_id", encoded = true) contentClubId: Long?,
        @Query(value = "exclude_staff_plans", encoded = true) excludeStaffPlans: Int
    ): Response<ElraLorGetResponse>

    /**
     * excludeStaffPlans is an integer flag; the mine closure passes 1 unless the user has coaching
     * features.
     */
    @GET("v0/plan/definition/mine?fill_days=2")
    suspend fun getMine(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "exclude_staff_plans", encoded = true) excludeStaffPlans: Int
    ): Response<ElraLorGetResponse>

    /**
     * Unlike the other list calls, this one sends no page or max_results parameters.
     */
    @GET("v0/plan/definition/used")
    suspend fun getUsed(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "fill_days", encoded = true) fillDays: Int
    ): Response<ElraLorGetResponse>

    @PUT("plan/definition")
    suspend fun putPlan(@Body body: ElraLorPutRequestBody): Response<Void>

    /**
     * Returns Response<Void>, so callers can inspect only the status and headers.
     */
    @DELETE("plan/definition/{plan_id}")
    suspend fun deletePlan(@Path(value = "plan_id", encoded = true) planId: Long): Response<Void>
}
