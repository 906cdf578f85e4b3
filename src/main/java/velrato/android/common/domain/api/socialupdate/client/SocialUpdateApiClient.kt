package velrato.android.common.domain.api.socialupdate.client

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponse

/**
 * The social updates (the activity feed) of the web API (v0): of a challenge, of a coach's
 * members, of a user, one update, and the likes.
 */
interface SocialUpdateApiClient {

    /** Which updates of a user: the user's own or those of the people the user follows. */
    enum class ContentType(val id: String) {
        YOU("you"), FOLLOWING("following")
    }

    @GET("v0/challenge/{challenge_id}/updates")
    suspend fun getChallengeSocialUpdates(
        @Path("challenge_id", encoded = true) challengeRemoteId: Long,
        @Query("max_results", encoded = true) itemsPerPage: Int,
        @Query("page", encoded = true) page: Int,
    ): Response<SocialUpdateApiResponse>

    @GET("v0/club/{club_id}/member/{member_id}/updates")
    suspend fun getCoachSocialUpdates(
        @Path("club_id", encoded = true) club_id: Long,
        @Path("member_id", encoded = true) member_id: Long,
        @Query("max_results", encoded = true) max: Int,
        @Query("page", encoded = true) since: Int,
    ): Response<SocialUpdateApiResponse>

    @GET("v0/update/{id}")
    suspend fun getSocialUpdate(@Path("id", encoded = true) id: Long): Response<SocialUpdateApiResponse>

    @GET("v0/user/{user_id}/updates")
    suspend fun getUserSocialUpdates(
        @Path("user_id", encoded = true) userId: Int,
        @Query("act_as_club", encoded = true) clubId: Long,
        @Query("content") type: String,
        @Query("max_results", encoded = true) limit: Int,
        @Query("page", encoded = true) offset: Int,
    ): Response<SocialUpdateApiResponse>

    @PUT("v0/message/{id}/like")
    suspend fun likeMessage(@Path("id", encoded = true) id: Int, @Body body: LikeRequestBody): Response<Void>

    @PUT("v0/update/{id}/like")
    suspend fun likeSocialUpdate(@Path("id", encoded = true) id: Int, @Body body: LikeRequestBody): Response<Void>
}
