/*
 * Every property is nullable with a null default, so an object with any subset of these keys can
 * be built.
 */
package velrato.android.common.domain.api.clubmember.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostMemberResponse(
        @Json(name = "member_id") val memberId: Long? = null,
        @Json(name = "user_id") val userId: Long? = null,
        @Json(name = "user_activation_pending") val userActivationPending: Boolean? = null
)
