/*
 * Holds the fields of an open-connection JSON message for Moshi. action and connection_type
 * default to fixed strings, the content fields default to null, and the rest must be supplied.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenConnectionMessage(
    val action: String? = "open_connection",
    var connection_type: String? = "feed",
    var club_id: Int,
    var zone_id: String,
    var user_id: Int,
    var user_avatar: String?,
    var user_first_name: String,
    var timestamp_start: Int,

    // Optional
    var content_type: String? = null,
    var content_id: String? = null
)
