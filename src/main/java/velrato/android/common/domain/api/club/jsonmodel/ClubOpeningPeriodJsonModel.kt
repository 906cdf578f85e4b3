/*
 * One opening period: an integer day with start and end strings, left at 0 and empty when absent.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubOpeningPeriodJsonModel {
    @Json(name = "day") var day: Int = 0
    @Json(name = "start") var start: String = ""
    @Json(name = "end") var end: String = ""
}
