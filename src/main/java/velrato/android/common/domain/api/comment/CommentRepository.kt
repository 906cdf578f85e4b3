/*
 * Wraps the comment endpoints: posting comments on social updates and messages, liking a comment,
 * and fetching comment lists. Write calls go through executeApiCallVoid and yield ApiResult<Unit>.
 * Read calls go through executeAndMapList, which is handed commentMapper by getMapper and returns
 * Comment lists. Both dependencies are field-injected, so injection must finish before any method
 * is called.
 */
package velrato.android.common.domain.api.comment

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.comment.CommentMapper
import javax.inject.Inject

class CommentRepository @Inject constructor() : V0ApiRepository<CommentJsonModel, Comment>() {

    /**
     * As lateinit fields, reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commentMapper: CommentMapper
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Social update and like ids are Long, while message ids and the fetch ids are Int.
     */
    suspend fun sendSocialUpdateComment(id: Long, requestBody: CommentRequestBody): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.getCommentApiClient().putSocialUpdateComment(id, requestBody) }
    }

    suspend fun sendMessageComment(id: Int, requestBody: CommentRequestBody): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.getCommentApiClient().putMessageComment(id, requestBody) }
    }

    /**
     * maxResults is passed to the API unchanged, with no range check here.
     */
    suspend fun getCommentsFromSocialUpdate(id: Int, maxResults: Int): ApiResult<List<Comment>> {
        return executeAndMapList { retrofitApiClient.getCommentApiClient().getSocialUpdateComments(id, maxResults) }
    }

    suspend fun getCommentsFromMessage(messageRemoteId: Int, maxResults: Int): ApiResult<List<Comment>> {
        return executeAndMapList { retrofitApiClient.getCommentApiClient().getMessageComments(messageRemoteId, maxResults) }
    }

    suspend fun likeComment(id: Long, requestBody: CommentLikeRequestBody): ApiResult<Unit> {
        return executeApiCallVoid { retrofitApiClient.getCommentApiClient().likeComment(id, requestBody) }
    }

    /**
     * Supplies the mapper that executeAndMapList uses to turn each CommentJsonModel into a
     * Comment.
     */
    override fun getMapper(): Mapper.JsonModelMapper<CommentJsonModel, Comment> {
        return commentMapper
    }
}
