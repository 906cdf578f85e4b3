/*
 * Wraps the list of FullMessage items found under a response's result key.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class FullMessageResponse(override var result: List<FullMessage>?) : GetResponseWithListResult<FullMessage>
