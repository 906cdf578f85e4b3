/*
 * Holds one club service entry from JSON; a key absent from the input leaves its field an empty
 * string.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubServiceJsonModel {
    @Json(name = "service_id")
    var serviceId: String = ""

    @Json(name = "text")
    var text: String = ""

    @Json(name = "icon")
    var icon: String = ""
}
