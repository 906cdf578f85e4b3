package velrato.android.virtuagym.domain.api.clubevent.client

import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubEventApiClient {

    /**
     * One page of the owner's booked club events changed since syncFrom (milliseconds); a null
     * actAsUser or actAsClub drops that parameter from the URL.
     */
    @GET("v0/user/{owner_id}/clubevent")
    suspend fun get(
        @Path("owner_id") ownerId: Long,
        @Query("max_results") maxResults: Int,
        @Query("sync_from") syncFrom: Long,
        @Query("act_as_user") actAsUser: Long?,
        @Query("act_as_club") actAsClub: Long?
    ): Response<ClubEventGetResponse>
}
