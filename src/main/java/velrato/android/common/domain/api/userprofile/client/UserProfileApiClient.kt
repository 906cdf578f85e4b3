/*
 * Retrofit interface for the user-profile endpoints: one GET reads a profile and two PUTs set
 * follow and like state on a user.
 */
package velrato.android.common.domain.api.userprofile.client

import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserProfileApiClient {
    /**
     * act_as_club is a query parameter, so clubId goes into the query string, not the path.
     */
    @GET("user/{user_id}")
    suspend fun getUserProfile(
        @Path("user_id") userId: Int,
        @Query("act_as_club") clubId: Long
    ): Response<UserProfileApiResponse>

    /**
     * Response<Void> carries only status and headers, with no parsed body.
     */
    @PUT("user/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int,
        @Query("act_as_club") clubId: Long,
        @Body followBody: FollowRequestBody
    ): Response<Void>

    /**
     * Unlike follow, like sends no act_as_club parameter.
     */
    @PUT("user/{user_id}/like")
    suspend fun likeUser(
        @Path("user_id") userId: Int,
        @Body likeBody: LikeRequestBody
    ): Response<Void>
}
