/*
 * Wraps a club list decoded from the JSON key result and returns it through getResults, the
 * override the generic BaseApiResponse expects; the list starts empty.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@JsonClass(generateAdapter = true)
class ClubV1ApiResponse : BaseApiResponse<ClubV1JsonModel>() {
    @Json(name = "result")
    var result: MutableList<ClubV1JsonModel> = mutableListOf()

    override fun getResults(): List<ClubV1JsonModel> {
        return result
    }
}
