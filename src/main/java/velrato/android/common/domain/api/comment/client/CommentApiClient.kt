/*
 * Declares the Retrofit endpoints that fetch comments for a social update or a message, post a new
 * comment to either, and send a like for one comment. Every call suspends and returns the raw
 * Response, so callers must check the status code and body themselves; the PUT calls carry no
 * response body.
 */
package velrato.android.common.domain.api.comment.client

import velrato.android.common.domain.api.comment.jsonmodel.CommentResponse
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApiClient {

    /**
     * maxResults is sent as the max_results query parameter, and the path id is an Int here.
     */
    @GET("v0/update/{id}/comments")
    suspend fun getSocialUpdateComments(
        @Path("id") socialUpdateId: Int,
        @Query("max_results") maxResults: Int
    ): Response<CommentResponse>

    @GET("v0/message/{id}/comments")
    suspend fun getMessageComments(
        @Path("id") messageId: Int,
        @Query("max_results") maxResults: Int
    ): Response<CommentResponse>

    /**
     * The path id is a Long for this call, while the matching GET takes an Int.
     */
    @PUT("v0/update/{id}/comment")
    suspend fun putSocialUpdateComment(
        @Path("id") socialUpdateId: Long,
        @Body updateCommentRequestBody: CommentRequestBody
    ): Response<Void>

    @PUT("v0/message/{id}/comment")
    suspend fun putMessageComment(
        @Path("id") socialUpdateId: Int,
        @Body updateCommentRequestBody: CommentRequestBody
    ): Response<Void>

    @PUT("v0/comment/{id}/like")
    suspend fun likeComment(
        @Path("id") commentId: Long,
        @Body commentLikeBody: CommentLikeRequestBody
    ): Response<Void>
}
