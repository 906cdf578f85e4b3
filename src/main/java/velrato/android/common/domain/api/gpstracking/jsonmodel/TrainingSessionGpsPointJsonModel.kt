/*
 * Moshi model of one training-session GPS point: latitude, longitude, altitude and timestamp.
 */
package velrato.android.common.domain.api.gpstracking.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionGpsPointJsonModel(
    var lat: Double,
    var lng: Double,
    var alt: Int,
    var ts: Long
)
