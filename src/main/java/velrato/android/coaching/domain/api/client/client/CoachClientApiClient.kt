/*
 * Declares the coach-side HTTP calls for Retrofit: a paged listing of a coach's clients, creating
 * a member, and updating one. Each call is a suspend function that returns the raw Response, so
 * callers check the status and body themselves.
 */
package velrato.android.coaching.domain.api.client.client

import velrato.android.coaching.domain.api.client.response.CoachClientGetResponse
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import velrato.android.common.domain.api.clubmember.response.PostMemberApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CoachClientApiClient {

    /**
     * Not-activated clients are always requested. Every parameter is marked encoded, so values go
     * into the URL as given. The map supplies any extra paging pairs, and an empty map adds none.
     */
    @GET("v1/club/{club_id}/coach/{user_id}/clients?include_not_activated=1")
    suspend fun get(@Path("club_id", encoded = true) clubId: Long,
                    @Path("user_id", encoded = true) userId: Int,
                    @Query("max_results", encoded = true) maxResults: Long,
                    @Query("act_as_club", encoded = true) actAsClub: Long,
                    @QueryMap(encoded = true) nextPageKeyValue: Map<String, String>): Response<CoachClientGetResponse>

    /**
     * Creation uses PUT on the member collection, with the inactive-user flag sent as a numeric
     * query value.
     */
    @PUT("v1/club/{club_id}/member")
    suspend fun createMember(@Path("club_id", encoded = true) clubId: Long,
                              @Body body: ClubMemberJsonRequestBody,
                              @Query("create_inactive_user", encoded = true) createInactiveUser: Long): Response<PostMemberApiResponse>

    /**
     * Response<Void> means callers learn the outcome from the status code alone.
     */
    @POST("v1/club/{club_id}/member/{member_id}")
    suspend fun updateMember(@Path("club_id", encoded = true) clubId: Long,
                             @Path("member_id", encoded = true) memberId: Long,
                             @Body body: ClubMemberJsonRequestBody): Response<Void>
}
