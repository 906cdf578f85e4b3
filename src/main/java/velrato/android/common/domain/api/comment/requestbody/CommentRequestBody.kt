/*
 * Request body with comment text and an optional list of images. An absent comment defaults to an
 * empty string, and absent images default to null.
 */
package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentRequestBody(
    @Json(name = "comment") val comment: String = "",
    @Json(name = "images") var images: List<String>? = null,
)
