/*
 * Response that carries one ClubV1JsonModel under the result key, next to the status fields
 * inherited from BaseApiResponse; result starts as ClubV1JsonModel(), so it is non-null before
 * parsing.
 */
package velrato.android.common.domain.api.club.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class ClubSearchApiResponse : BaseApiResponse<ClubV1JsonModel>() {

    @Json(name = "result")
    var result: ClubV1JsonModel = ClubV1JsonModel()
}
