/*
 * Declares the message endpoints as a Retrofit interface whose suspend functions each return a raw
 * Response, so callers inspect the status code and body themselves. The two list endpoints page
 * with max_results and page, and several calls pass act_as_club as a query.
 */
package velrato.android.common.domain.api.message.client

import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.api.message.respone.FullMessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApiClient {

    /**
     * Only the content query lacks encoded = true, so Retrofit percent-encodes that string while
     * the numeric parameters are inserted as they are.
     */
    @GET("v0/user/{user_id}/messages")
    suspend fun getUserMessages(
        @Path("user_id", encoded = true) userId: Int,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Query("content") contentTypeId: String,
        @Query("max_results", encoded = true) pageSize: Int,
        @Query("page", encoded = true) page: Int
    ): Response<GroupMessageListGetResponse>

    /**
     * Unlike getMessage, this uses the v1 path and parses into FullMessageResponse rather than the
     * list response type.
     */
    @GET("v1/message/{message_id}")
    suspend fun getFullMessageString(
        @Path("message_id", encoded = true) messageId: Int
    ): Response<FullMessageResponse>

    @GET("v0/message/{message_id}")
    suspend fun getMessage(
        @Path("message_id", encoded = true) messageId: Int
    ): Response<GroupMessageListGetResponse>

    @GET("v0/group/{group_id}/messages")
    suspend fun getGroupMessages(
        @Path("group_id", encoded = true) groupId: Int,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Query("max_results", encoded = true) pageSize: Int,
        @Query("page", encoded = true) page: Int
    ): Response<GroupMessageListGetResponse>

    /**
     * The message id is a Long here, while the read calls take an Int.
     */
    @DELETE("v0/message/{message_id}")
    suspend fun deleteMessage(
        @Path("message_id", encoded = true) messageId: Long
    ): Response<Void>

    /**
     * PUT sends the body as JSON; Response<Void> means success is judged only by the status code.
     */
    @PUT("v0/user/{user_id}/message")
    suspend fun postMessageToUser(
        @Body body: MessagePutRequestBody,
        @Path("user_id", encoded = true) userId: Int,
        @Query("act_as_club", encoded = true) clubId: Long
    ): Response<Void>

    @PUT("v0/group/{group_id}/message")
    suspend fun postMessageToGroup(
        @Body body: MessagePutRequestBody,
        @Path("group_id", encoded = true) groupId: Int,
        @Query("act_as_club", encoded = true) clubId: Long
    ): Response<Void>
}
