/*
 * Declares suspend Retrofit calls that read a member's permissions and coaches, and assign or
 * remove a coach. Each returns the raw Response, so callers check the status and body themselves.
 * Every path value is a Long inserted with encoded = true, so Retrofit does not escape it.
 */
package velrato.android.coaching.domain.api.clubmember.client

import velrato.android.coaching.domain.api.clubmember.coaches.requestbody.ClubMemberCoachesAssignRequestBody
import velrato.android.coaching.domain.api.clubmember.coaches.response.ClubMemberCoachesGetResponse
import velrato.android.coaching.domain.api.clubmember.permission.response.ClubMemberPermissionGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for a club member's permissions and assigned coaches.
 */
interface ClubMemberApiClient {

    @GET("v1/club/{club_id}/member/{member_id}/permission")
    suspend fun getPermissions(
        @Path("member_id", encoded = true) memberId: Long,
        @Path("club_id", encoded = true) clubId: Long
    ): Response<ClubMemberPermissionGetResponse>

    @GET("v1/club/{club_id}/member/{member_id}/coach")
    suspend fun getCoaches(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long
    ): Response<ClubMemberCoachesGetResponse>

    /**
     * The coach to assign is sent in the request body, and the reply body is dropped as Unit.
     */
    @PUT("v1/club/{club_id}/member/{member_id}/coach")
    suspend fun assignCoachToMember(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Body body: ClubMemberCoachesAssignRequestBody
    ): Response<Unit>

    /**
     * coachMemberId names the coach whose assignment to memberId is removed; no body is sent.
     */
    @DELETE("v1/club/{club_id}/member/{member_id}/coach/{coach_member_id}")
    suspend fun unassignMemberFromCoach(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Path("coach_member_id", encoded = true) coachMemberId: Long
    ): Response<Unit>
}
