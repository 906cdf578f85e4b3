/*
 * Declares the Retrofit endpoints for posting, reading and deleting fitpoints and for reading club
 * leaderboards. Every call is a suspend function returning a Retrofit Response, so callers check
 * the HTTP status themselves.
 */
package velrato.android.common.domain.api.fitpoints.client

import velrato.android.common.domain.api.fitpoints.jsonmodel.FitpointsRequestBody
import velrato.android.common.domain.api.fitpoints.jsonmodel.FitpointsResponse
import velrato.android.common.domain.api.fitpoints.jsonmodel.LeaderboardResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FitpointsApiClient {

    @POST("fitpoints")
    suspend fun postFitpoints(@Body fitpointsRequest: FitpointsRequestBody): Response<FitpointsResponse>

    @GET("fitpoints")
    suspend fun getFitPointsForTrainingSession(
        @Query("training_session_guid") trainigSessionGuid: String,
        @Query("user_id") userId: Int,
    ): Response<FitpointsResponse>

    /**
     * Pages through one club's leaderboard for a period. It shares the "leaderboard" endpoint with
     * getUserLeaderboardEntry, which sends user_id in place of page and max_results.
     */
    @GET("leaderboard")
    suspend fun getLeaderboard(
        @Query("club_id") clubId: Long,
        @Query("period_identifier") periodIdentifier: String,
        @Query("page") page: Int,
        @Query("max_results") maxResults: Int,
    ): Response<LeaderboardResponse>

    @GET("leaderboard")
    suspend fun getUserLeaderboardEntry(
        @Query("club_id") clubId: Long,
        @Query("period_identifier") periodIdentifier: String,
        @Query("user_id") userId: Long,
    ): Response<LeaderboardResponse>

    /**
     * The training session guid goes into the URL path, and Response<Unit> carries only the
     * status.
     */
    @DELETE("fitpoints/training_session/{guid}")
    suspend fun deleteFitpointsForTrainingSession(@Path("guid") sessionId: String): Response<Unit>
}
