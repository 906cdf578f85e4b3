/*
 * Declares Retrofit suspend GET endpoints that each fetch one page of compact user entries for a
 * group, a user's followers or followings, a search text, or the likers of a user, message or
 * social update. Every call takes max_results and page query values. The Retrofit Response wrapper
 * is returned, not just the body, so callers check the HTTP status themselves.
 */
package velrato.android.common.domain.api.usercompact.client

import velrato.android.common.domain.api.socialupdate.response.UserCompactResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserCompactApiClient {

	/**
	 * Only this endpoint also sends act_as_club, as a Long id, while groupId is an Int path
	 * segment.
	 */
	@GET("group/{groupId}/members")
	suspend fun getGroupMembers(
		@Path("groupId") groupId: Int,
		@Query("act_as_club") actAsClubId: Long,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	@GET("user/{userId}/followers")
	suspend fun getFollowers(
		@Path("userId") userId: Int,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	@GET("user/{userId}/following")
	suspend fun getFollowings(
		@Path("userId") userId: Int,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	/**
	 * The search text travels as the query parameter rather than in the path.
	 */
	@GET("user/search")
	suspend fun searchUsers(
		@Query("query") query: String,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	@GET("user/{userId}/likes")
	suspend fun getUserLikers(
		@Path("userId") userId: Int,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	/**
	 * Message and update likers are found by the item's id, not by a user id.
	 */
	@GET("message/{id}/likes")
	suspend fun getMessageLikers(
		@Path("id") id: Int,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>

	@GET("update/{id}/likes")
	suspend fun getSocialUpdateLikers(
		@Path("id") id: Int,
		@Query("max_results") maxResults: Int,
		@Query("page") page: Int,
	): Response<UserCompactResponse>
}
