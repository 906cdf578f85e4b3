/*
 * Request body holding one integer join value, converted to JSON by Moshi.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupJoinRequestBody(val join: Int)
