/*
 * Declares a Retrofit endpoint that fetches a club's antplus devices as a suspend call and returns
 * the raw Response, so callers can inspect both status and body.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.client

import velrato.android.coaching.domain.api.clubmemberdevice.response.ClubMemberDeviceGetResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ClubMemberDeviceApiClient {

    /**
     * Values are sent without further URL encoding; each map entry becomes an extra query
     * parameter, and an empty map adds none.
     */
    @GET("v1/club/{club_id}/device/antplus")
    suspend fun getAntPlusDevices(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "max_results", encoded = true) maxResults: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long,
        @QueryMap(encoded = true) nextPageKeyValue: Map<String, String>
    ): Response<ClubMemberDeviceGetResponse>
}
