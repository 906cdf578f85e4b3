package velrato.android.common.domain.api.comment.requester

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.comment.request.MessageCommentsApiRequestPut
import velrato.android.common.domain.api.comment.request.SocialUpdateCommentsApiRequestPut
import velrato.android.common.domain.model.comment.CommentMapper
import javax.inject.Inject
import rx.Single

/**
 * Both calls only build a PUT request and hand it to executeApiRequest; the response is not mapped
 * here.
 */
@StabilityInferred(parameters = 0)
class CommentRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var commentMapper: CommentMapper

    /**
     * Posts a comment to a message
     * @param remoteMessageId Message Id the comment belongs to
     * @param comment Message comment to be posted
     * @return Post response data
     */
    fun postMessageComment(remoteMessageId: Int, comment: String): Single<ApiResponse> {
        // Each subscription to the returned Single runs the request through executeApiRequest.
        return executeApiRequest(MessageCommentsApiRequestPut(remoteMessageId, comment))
    }

    /**
     * Posts a comment to a socialUpdate
     * @param remoteSocialUpdateId SocialUpdate Id the comment belongs to
     * @param comment SocialUpdate comment to be posted
     * @return Post response data
     */
    fun postSocialUpdateComment(remoteSocialUpdateId: Int, comment: String): Single<ApiResponse> {
        return executeApiRequest(SocialUpdateCommentsApiRequestPut(remoteSocialUpdateId.toLong(), comment))
    }
}
