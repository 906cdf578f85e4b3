/*
 * Wraps the message endpoints of the Retrofit client in suspend calls that return ApiResult
 * values. Each method passes a lambda calling retrofitApiClient.messageApiClient to an inherited
 * helper. executeApiCall keeps the raw Response, executeApiCallVoid gives ApiResult<Unit>, and
 * executeAndMapList gives ApiResult<List<Message>>. getMapper hands the base class messageMapper
 * as its MessageJsonModel-to-Message mapper. Both injected fields are lateinit, so no method may
 * run before injection fills them.
 */
package velrato.android.common.domain.api.message

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.api.message.respone.FullMessageResponse
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.message.MessageMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

/**
 * Built with no constructor arguments; both dependencies arrive through field injection after
 * construction.
 */
class MessageApiRepository @Inject constructor() : V0ApiRepository<MessageJsonModel, Message>() {
    /**
     * As with any lateinit property, reading this or retrofitApiClient before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var messageMapper: MessageMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Returns the injected field directly, so a call made before injection fails the same way.
     */
    override fun getMapper(): Mapper.JsonModelMapper<MessageJsonModel, Message> = messageMapper

    /**
     * The Response is kept unmapped inside the ApiResult, so callers read the FullMessageResponse
     * body and the status themselves.
     */
    suspend fun getFullMessageString(messageId: Int): ApiResult<Response<FullMessageResponse>> {
        return executeApiCall {
            retrofitApiClient.messageApiClient.getFullMessageString(messageId)
        }
    }

    /**
     * clubId is passed as a Long while userId is an Int; on success the result carries only Unit.
     */
    suspend fun postMessageToUser(
        body: MessagePutRequestBody,
        userId: Int,
        clubId: Long
    ): ApiResult<Unit> {
        return executeApiCallVoid {
            retrofitApiClient.messageApiClient.postMessageToUser(
                body,
                userId,
                clubId
            )
        }
    }

    /**
     * Same shape as postMessageToUser, with a group id in place of the user id.
     */
    suspend fun postMessageToGroup(
        body: MessagePutRequestBody,
        groupId: Int,
        clubId: Long
    ): ApiResult<Unit> {
        return executeApiCallVoid {
            retrofitApiClient.messageApiClient.postMessageToGroup(
                body,
                groupId,
                clubId
            )
        }
    }

    /**
     * pageSize and page go to the endpoint unchanged; no paging bounds are checked here.
     */
    suspend fun getGroupMessages(
        groupId: Int,
        actAsClub: Long,
        pageSize: Int,
        page: Int
    ): ApiResult<List<Message>> {
        return executeAndMapList {
            retrofitApiClient.messageApiClient.getGroupMessages(
                groupId,
                actAsClub,
                pageSize,
                page
            )
        }
    }

    suspend fun getUserPosts(
        userId: Int,
        clubId: Long,
        contentTypeId: String,
        maxResults: Int,
        page: Int
    ): ApiResult<List<Message>> {
        // This is the only method that switches to Dispatchers.IO itself. The others stay on the
        // caller's dispatcher, apart from anything the inherited helpers do.
        return withContext(Dispatchers.IO) {
            executeAndMapList {
                retrofitApiClient.messageApiClient.getUserMessages(
                    userId,
                    clubId,
                    contentTypeId,
                    maxResults,
                    page
                )
            }
        }
    }

    /**
     * Looking up a single id still returns ApiResult<List<Message>>, so callers take the message
     * out of the list.
     */
    suspend fun getMessage(messageId: Int): ApiResult<List<Message>> {
        return executeAndMapList { retrofitApiClient.messageApiClient.getMessage(messageId) }
    }

    /**
     * Takes the id as a Long, unlike the Int ids of getMessage and getFullMessageString, so a
     * caller holding an Int must widen it.
     */
    suspend fun deleteMessage(messageId: Long): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.messageApiClient.deleteMessage(messageId) }
    }
}
