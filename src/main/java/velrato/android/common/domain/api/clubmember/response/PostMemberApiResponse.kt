/*
 * Envelope whose single required "result" property carries the PostMemberResponse payload.
 */
package velrato.android.common.domain.api.clubmember.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostMemberApiResponse(
        @Json(name = "result") val result: PostMemberResponse
)
