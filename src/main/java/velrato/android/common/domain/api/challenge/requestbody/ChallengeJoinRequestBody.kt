/*
 * Request body with one integer, join, which a generated Moshi adapter converts to and from JSON.
 */
package velrato.android.common.domain.api.challenge.requestbody

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class ChallengeJoinRequestBody(
	val join: Int
)
