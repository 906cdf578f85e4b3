/*
 * Holds the response envelope for the club app settings call, whose JSON "result" array carries
 * the settings models.
 */
package velrato.android.common.domain.api.clubsettings.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
class ClubAppSettingsApiResponse : GetResponseWithListResult<ClubAppSettingsJsonModel> {

    /**
     * Starts as an empty list, so a response without this key leaves an empty list rather than
     * null.
     */
    @Json(name = "result")
    override var result: List<ClubAppSettingsJsonModel>? = ArrayList()
}
