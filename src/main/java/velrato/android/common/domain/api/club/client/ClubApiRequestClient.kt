/*
 * Retrofit interface for club endpoints. It lists clubs from a sync point, fetches one club by id,
 * looks up a club by branded-app id at a full URL the caller gives, and adds a club to the current
 * user. Each call is suspending and returns the raw Response, so callers must check the HTTP
 * status. encoded=true sends values without URL-encoding.
 */
package velrato.android.common.domain.api.club.client

import velrato.android.common.domain.api.club.response.AddClubBodyClass
import velrato.android.common.domain.api.club.response.ClubSingleV0ApiResponse
import velrato.android.common.domain.api.club.response.ClubV0ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ClubApiRequestClient {
    @GET("v0/club")
    suspend fun getClub(@Query(value = "sync_from", encoded = true) syncFrom: String): Response<ClubV0ApiResponse>

    @GET("v0/club/{club_id}")
    suspend fun getSpecificClub(@Path(value = "club_id", encoded = true) clubId: Long): Response<ClubSingleV0ApiResponse>

    /**
     * The caller supplies the whole URL, and the query parameter is appended to it.
     */
    @GET
    suspend fun getCmaClub(
        @Url url: String,
        @Query(value = "branded_app_club_id", encoded = true) cmaClubId: String
    ): Response<ClubV0ApiResponse>

    /**
     * Response<Void> means no response body is read; success shows only in the status.
     */
    @PUT("v0/user/current/clubs")
    suspend fun addClub(
        @Body body: AddClubBodyClass
    ): Response<Void>
}
