/*
 * Declares the Retrofit endpoints for reading challenges: one challenge by id, a paged text
 * search, and the joined challenges of the logged-in user or of another user. Each suspend call
 * returns the raw Retrofit Response, which wraps a Moshi-mapped body.
 */
package velrato.android.virtuagym.domain.api.challenge.client

import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponse
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChallengesApiClient {

    /**
     * With encoded = true, values are put into the URL as given, so string values such as status
     * must already be URL-safe. Retrofit leaves a null actAsClub out of the URL.
     */
    @GET("v0/challenge/{challenge_id}")
    suspend fun getById(
        @Path(value = "challenge_id", encoded = true) challengeId: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Int,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<ChallengeApiResponse>

    /**
     * The query string is percent-encoded by Retrofit, so any reserved characters in it reach the
     * server as part of the value.
     */
    @GET("v0/challenge/search")
    suspend fun getBySearchQuery(
        @Query(value = "act_as_user", encoded = true) actAsUser: Int,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "query") query: String
    ): Response<ChallengesApiResponse>

    @GET("v0/challenge/joined")
    suspend fun getJoinedForLoggedInUser(
        @Query(value = "act_as_user", encoded = true) actAsUser: Int,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "status", encoded = true) status: String
    ): Response<ChallengesApiResponse>

    /**
     * This uses the same path as getJoinedForLoggedInUser and differs only by the extra
     * act_as_club parameter.
     */
    @GET("v0/challenge/joined")
    suspend fun getJoinedForOtherUser(
        @Query(value = "act_as_user", encoded = true) actAsUser: Int,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "status", encoded = true) status: String
    ): Response<ChallengesApiResponse>

}
