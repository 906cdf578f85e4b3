/*
 * Carries a training session as a JSON body: guid, perform date, several timestamps and activity
 * instance ids, plus optional heart rates, GPS start point, GPS path and pauses, each serialized
 * under its exact snake_case name.
 */
package velrato.android.common.domain.api.trainingsession.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionHeartRateJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionPauseJsonModel

/**
 * generateAdapter = true marks the class for Moshi's generated-adapter lookup. Nullable properties
 * may be omitted or sent as null; all others must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class TrainingSessionPutRequestBody(
    val guid: String,
    val perform_date: String,
    val heart_rates: List<TrainingSessionHeartRateJsonModel>?,
    val timestamp_hr_started: Long?,
    val timestamp_created: Long,
    val timestamp_started: Long?,
    val timestamp_updated: Long,
    val timestamp_completed: Long,
    val timestamp_deleted: Long,
    val activity_instances: List<Long>,
    val gps_start_point: TrainingSessionGpsStartPointJsonModel?,
    val gps_relative_path: List<TrainingSessionGpsPointJsonModel>?,
    val pauses: List<TrainingSessionPauseJsonModel>?
)
