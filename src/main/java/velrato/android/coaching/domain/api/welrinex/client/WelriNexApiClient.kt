/*
 * Declares suspend Retrofit calls for a member's profile details, the club's coach profiles, and
 * creating or replacing a coach profile. POST and PUT share one path and one body type, and both
 * return Response<Void>, so callers read only the status.
 */
package velrato.android.coaching.domain.api.welrinex.client

import velrato.android.coaching.domain.api.welrinex.requestbody.WelriNexRequestBody
import velrato.android.coaching.domain.api.welrinex.response.WelriNexDetailGetResponse
import velrato.android.coaching.domain.api.welrinex.response.WelriNexGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the coaches' profiles of a club and a member's profile details.
 */
interface WelriNexApiClient {

    /**
     * shouldAudit goes out as the audit query parameter, which Retrofit writes as true or false.
     */
    @GET("v1/club/{club_id}/member/{member_id}/profile")
    suspend fun getWelriNex(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Query("audit", encoded = true) shouldAudit: Boolean
    ): Response<WelriNexDetailGetResponse>

    /**
     * Takes only the club id and returns all the club's coach profiles in one response.
     */
    @GET("v1/club/{club_id}/coach/profile")
    suspend fun getCoachProfiles(@Path("club_id", encoded = true) clubId: Long): Response<WelriNexGetResponse>

    @POST("v1/club/{club_id}/coach/profile")
    suspend fun post(
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: WelriNexRequestBody
    ): Response<Void>

    /**
     * It uses the same path and body as post, so only the HTTP method distinguishes replacing a
     * profile from creating one.
     */
    @PUT("v1/club/{club_id}/coach/profile")
    suspend fun put(
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: WelriNexRequestBody
    ): Response<Void>
}
