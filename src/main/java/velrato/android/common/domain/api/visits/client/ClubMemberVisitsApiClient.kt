/*
 * Declares the visits fetch for one member at one club: the club id fills the path, and member_id,
 * sync_from and max_results go into the query without percent-encoding. The raw Response lets
 * callers check the status before the body.
 */
package velrato.android.common.domain.api.visits.client

import velrato.android.common.domain.api.visits.response.ClubMemberVisitsGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubMemberVisitsApiClient {

    // region Visits

    @GET("v1/club/{club_id}/visits")
    suspend fun getVisits(
        @Path("club_id", encoded = true) clubId: Long,
        @Query("member_id", encoded = true) memberId: Long,
        @Query("sync_from", encoded = true) syncFrom: Long,
        @Query("max_results", encoded = true) maxResults: Int
    ): Response<ClubMemberVisitsGetResponse>

    // endregion
}
