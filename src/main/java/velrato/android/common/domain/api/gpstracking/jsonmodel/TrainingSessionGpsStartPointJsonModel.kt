/*
 * Moshi model of a training session's GPS start point, without a timestamp.
 */
package velrato.android.common.domain.api.gpstracking.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionGpsStartPointJsonModel(
    var lat: Double,
    var lng: Double,
    var alt: Int
)
