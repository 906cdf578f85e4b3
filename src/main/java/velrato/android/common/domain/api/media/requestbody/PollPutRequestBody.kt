/*
 * Holds the list of vote strings; its Moshi adapter is generated.
 */
package velrato.android.common.domain.api.media.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollPutRequestBody(
  val votes: List<String>
)
