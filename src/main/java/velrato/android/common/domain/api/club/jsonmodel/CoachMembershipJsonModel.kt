/*
 * Coach membership model bound to the JSON keys type and max_clients; absent keys leave the
 * empty-string and zero defaults.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class CoachMembershipJsonModel : JsonModel {
    @Json(name = "type") var type: String = ""
    @Json(name = "max_clients") var maxClients: Int = 0
}
