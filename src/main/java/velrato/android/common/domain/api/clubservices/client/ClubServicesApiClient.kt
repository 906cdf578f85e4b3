/*
 * Declares a Retrofit GET endpoint that fetches one club's services. It sends the club id plus a
 * from_superclub query value that defaults to 1.
 */
package velrato.android.common.domain.api.clubservices.client

import velrato.android.common.domain.api.club.response.ClubServicesApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClubServicesApiClient {

    @GET("v1/club/services")
    suspend fun getClubServices(
        @Query(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "from_superclub", encoded = true) superclub: Long = 1,
    ): Response<ClubServicesApiResponse>
}
