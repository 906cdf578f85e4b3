/*
 * Holds one pause in a training session as start and end timestamps.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainingSessionPauseJsonModel(
    var ts_start: Long,
    var ts_end: Long)
