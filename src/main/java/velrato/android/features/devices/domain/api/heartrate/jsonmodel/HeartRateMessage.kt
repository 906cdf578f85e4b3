/*
 * Heart rate payload whose action defaults to send_heart_rate unless a caller or the decoded JSON
 * supplies another value.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartRateMessage(
    val action: String? = "send_heart_rate",
    var heart_rate: Int,
    var club_id: Int,
    var zone_id: String,
    var user_id: Int,
    var max_heart_rate_percentage: Int
)
