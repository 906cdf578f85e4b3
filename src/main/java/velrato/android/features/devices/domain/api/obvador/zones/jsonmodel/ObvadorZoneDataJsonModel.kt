package velrato.android.features.devices.domain.api.obvador.zones.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * JSON-object that represents the data of the getZones response.
 * Will be used by [com.squareup.moshi.Moshi] for automatic setting fields of
 * json-object received from endpoint.
 * DO NOT CHANGE PROPERTY NAMES OF THIS OBJECT!
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Top-level body of the getZones response. Both fields are non-null, so a missing or null value
 * fails parsing.
 */
data class ObvadorZoneDataJsonModel(
    val total_zones_count: Int,
    val zones: List<ObvadorZoneJsonModel>
)
