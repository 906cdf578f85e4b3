/*
 * Request body with one integer field, written to JSON under the name like.
 */
package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentLikeRequestBody(
    @Json(name = "like") val like: Int,
)
