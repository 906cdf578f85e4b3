/*
 * Response listing ClubV0JsonModel under result, overriding the nullable list property of
 * GetResponseWithListResult; it starts as an empty ArrayList until the adapter sets it.
 */
package velrato.android.common.domain.api.club.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class ClubV0ApiResponse : GetResponseWithListResult<ClubV0JsonModel> {

    @Json(name = "result")
    override var result: List<ClubV0JsonModel>? = ArrayList()
}
