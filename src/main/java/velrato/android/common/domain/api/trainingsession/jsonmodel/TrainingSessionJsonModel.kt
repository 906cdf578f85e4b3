/*
 * Describes a whole training session as exchanged in JSON: its guid, owner, perform date and
 * timestamps, its linked activity instance ids, heart-rate samples, GPS start point and path, and
 * pauses.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel

/**
 * The list activity_instances carries bare Long ids rather than
 * TrainingSessionActivityInstanceJsonModel objects.
 */
@JsonClass(generateAdapter = true)
class TrainingSessionJsonModel(
    var guid: String,
    var user_id: Int,
    var perform_date: String,
    var heart_rates: List<TrainingSessionHeartRateJsonModel>?,
    var timestamp_hr_started: Long?,
    var timestamp_updated: Long,
    var timestamp_created: Long,
    var timestamp_started: Long?,
    var activity_instances: List<Long>,
    var timestamp_completed: Long? = null,
    var timestamp_deleted: Long? = null,
    var gps_start_point: TrainingSessionGpsStartPointJsonModel? = null,
    var gps_relative_path: List<TrainingSessionGpsPointJsonModel>? = null,
    var pauses: List<TrainingSessionPauseJsonModel>? = null
)
