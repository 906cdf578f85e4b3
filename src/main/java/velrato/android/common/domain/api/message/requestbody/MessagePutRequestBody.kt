/*
 * Carries a message text and a list of image strings as a JSON object.
 */
package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePutRequestBody(
    val message: String,
    val images: List<String>
)
