/*
 * Carries the id under message_id, which is null when not provided.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePutResponse(var message_id: Int?)
