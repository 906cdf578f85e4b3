package velrato.android.features.devices.domain.api.obvador.zones.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Json-object that represent line item from getZones response.
 * Will be used by [com.squareup.moshi.Moshi] for automatic setting fields of
 * json-object received from endpoint.
 * DO NOT CHANGE PROPERTY NAMES OF THIS OBJECT!
 */
@JsonClass(
    generateAdapter = true
)
/**
 * One zone entry from the getZones response. All six fields are required and non-null; club_id is
 * read as Long and connected_clients as Int.
 */
data class ObvadorZoneJsonModel(
    val zone_id: String,
    val name: String,
    val active: Boolean,
    val club_id: Long,
    val default_zone: Boolean,
    val connected_clients: Int
)
