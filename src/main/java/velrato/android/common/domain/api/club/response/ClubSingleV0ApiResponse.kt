/*
 * Single-club response whose nullable result overrides the property required by
 * GetResponseWithResult, with a Moshi-generated adapter.
 */
package velrato.android.common.domain.api.club.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ClubSingleV0ApiResponse(
    override var result: ClubV0JsonModel?
) : GetResponseWithResult<ClubV0JsonModel>
