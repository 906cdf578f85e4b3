/*
 * Holds a club's latitude and longitude as strings, left empty when the JSON lacks them.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubLocationJsonModel {

    @Json(name = "lat") var lat: String = ""
    @Json(name = "lng") var lng: String = ""
}
