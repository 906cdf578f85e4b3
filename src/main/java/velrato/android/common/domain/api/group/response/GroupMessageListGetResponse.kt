/*
 * Holds a group message list reply made of a status code, status message, result count, timestamp,
 * and a nullable list of MessageJsonModel, all exposed through BaseApiGetResponseV0.
 */
package velrato.android.common.domain.api.group.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GroupMessageListGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<MessageJsonModel>?
) : BaseApiGetResponseV0<MessageJsonModel>
