package velrato.android.common.domain.api.clubsearch.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.club.response.ClubV1ApiResponse

/**
 * Finds clubs on the map (web API v1): those within the visible bounds that offer all the given
 * services, as the club [clubId] sees them.
 */
interface ClubSearchApiClient {

    @GET("v1/club/search")
    suspend fun getClubsInLocation(
        @Query("act_as_club", encoded = true) clubId: Long,
        @Query("ne_lat", encoded = true) northeastLatitude: Double,
        @Query("sw_lat", encoded = true) southwestLatitude: Double,
        @Query("ne_lng", encoded = true) northeastLongitude: Double,
        @Query("sw_lng", encoded = true) southwestLongitude: Double,
        @Query("services[]") serviceFilters: List<String>,
    ): Response<ClubV1ApiResponse>
}
