/*
 * Holds one heart-rate sample, hr together with its ts, both as Int.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainingSessionHeartRateJsonModel(
    var hr: Int,
    var ts: Int
)
