/*
 * Declares Retrofit suspend endpoints for club member credits: one PUT that sends a credit body
 * for a member, and GETs for the member's credits and for one service's change history. Each
 * returns the raw Response, so callers check the status and body themselves.
 */
package velrato.android.coaching.domain.api.credit.client

import velrato.android.coaching.domain.api.credit.requestbody.ClubMemberCreditRequestBody
import velrato.android.coaching.domain.api.credit.response.ClubMemberCreditGetResponse
import velrato.android.coaching.domain.api.credit.response.ClubMemberCreditHistoryGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubMemberCreditApiClient {

    /**
     * Response<Void> carries no body, so success can only be judged from the status.
     */
    @PUT("v1/club/{club_id}/credit")
    suspend fun putCredit(
        @Path("club_id", encoded = true) clubId: Long,
        @Query("member_id", encoded = true) memberId: Long,
        @Body body: ClubMemberCreditRequestBody
    ): Response<Void>

    /**
     * encoded = true makes Retrofit insert these values without URL-escaping, so serviceType must
     * already be fit for a path segment.
     */
    @GET("v1/club/{club_id}/member/{member_id}/credit/{service_type}/history")
    suspend fun getHistory(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Path("service_type", encoded = true) serviceType: String,
        @Query("timestamp_from", encoded = true) timestampFrom: Long,
        @Query("new_amount_can_be_null", encoded = true) newAmountCanBeNull: Int
    ): Response<ClubMemberCreditHistoryGetResponse>

    @GET("v1/club/{club_id}/credit")
    suspend fun getCredits(
        @Path("club_id", encoded = true) clubId: Long,
        @Query("member_id", encoded = true) memberId: Long,
        @Query("include_unused_services", encoded = true) includeUsedServices: Int
    ): Response<ClubMemberCreditGetResponse>
}
