package velrato.android.common.domain.api.challenge.client

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse

/**
 * The challenges of the web API (v0).
 */
interface ChallengeApiClient {

    /** Joins (body 1) or leaves (body 0) the challenge for the user, in the club [clubId]. */
    @PUT("v0/challenge/{challenge_id}/user/{user_id}/join")
    suspend fun joinChallenge(
        @Path("challenge_id", encoded = true) challengeId: Long,
        @Path("user_id", encoded = true) userId: Int,
        @Query("act_as_club", encoded = true) clubId: Long,
        @Body body: ChallengeJoinRequestBody,
    ): Response<Void>

    /**
     * One page of the challenge's ranking; [type] is the leaderboard kind (in_progress, ranking,
     * combined, buddies_combined, buddies_progress, buddies_finished).
     */
    @GET("v0/challenge/{challenge_id}/ranking")
    suspend fun getRanking(
        @Path("challenge_id", encoded = true) challengeId: Long,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("max_results") maxResults: Int,
    ): Response<ChallengeRankingListGetResponse>
}
