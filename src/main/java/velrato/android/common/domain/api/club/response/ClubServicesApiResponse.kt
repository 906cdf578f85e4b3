/*
 * Response holding a list of ClubServiceJsonModel under the result key; the list starts empty, and
 * getResults returns that same list to code working through the BaseApiResponse type.
 */
package velrato.android.common.domain.api.club.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class ClubServicesApiResponse : BaseApiResponse<ClubServiceJsonModel>() {

    @Json(name = "result")
    var result: List<ClubServiceJsonModel> = ArrayList()

    override fun getResults(): List<ClubServiceJsonModel> = result
}
