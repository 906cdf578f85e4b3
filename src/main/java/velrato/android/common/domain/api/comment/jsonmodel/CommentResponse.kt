/*
 * Wraps the comment list returned by the comment GET endpoints; result is null when the response
 * has none.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class CommentResponse(
    override var result: List<CommentJsonModel>?
) : GetResponseWithListResult<CommentJsonModel>
