/*
 * Declares suspend Retrofit calls that list a member's notes and create or update a note. Listing
 * names the member in the path. Both writes go to the same club-level path and differ only in HTTP
 * method, so the URL carries no note or member id.
 */
package velrato.android.coaching.domain.api.note.client

import velrato.android.coaching.domain.api.note.requestbody.ClubMemberNoteRequestBody
import velrato.android.coaching.domain.api.note.response.ClubMemberNoteGetResponse
import velrato.android.coaching.domain.api.note.response.ClubMemberNotePostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for the notes that staff keep on a club member.
 */
interface ClubMemberNoteApiClient {

    /**
     * Path values are bound by name; clubId and memberId here follow the URL's order.
     */
    @GET("v1/club/{club_id}/member/{member_id}/note")
    suspend fun getNotes(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long
    ): Response<ClubMemberNoteGetResponse>

    @POST("v1/club/{club_id}/note")
    suspend fun post(
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: ClubMemberNoteRequestBody
    ): Response<ClubMemberNotePostResponse>

    /**
     * The update path carries no id, and only the Void response's status tells whether it
     * succeeded.
     */
    @PUT("v1/club/{club_id}/note")
    suspend fun put(
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: ClubMemberNoteRequestBody
    ): Response<Void>
}
