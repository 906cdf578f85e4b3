/*
 * Holds one activity record as Moshi JSON, with property names equal to the JSON keys, so the
 * adapter in this package reads and writes them without renaming. Twelve properties are non-null
 * and must be present when reading. The others are nullable and may be absent or null.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * With generateAdapter set, Moshi looks up ActivityJsonRequestBodyJsonAdapter by class name
 * instead of reflecting over the properties.
 */
@JsonClass(
    generateAdapter = true
)
class ActivityJsonRequestBody(
    var act_id: Long,
    var activity_instance_id: Long?,
    var user_id: Long?,
    var plan_id: Long?,
    var plan_inst_id: Long?,
    var plan_day_index: Int?,
    var order: Int,
    var done: Boolean,
    var timestamp: Long?,
    var timestamp_edit: Long?,
    var kcal: Int,
    var duration: Long,
    var distance: Float,
    var speed: Float,
    var time_based: Boolean,
    var time_reps: List<Int>?,
    var reps: List<Int>?,
    var weights: List<Float>?,
    var rest_sets: List<Int>?,
    var steps: Int?,
    var rest_after_exercise: Int?,
    var external_activity_id: String?,
    var external_origin: String?,
    var client_id: String?,
    var event_id: String?,
    var device_id: Int?,
    var note: String,
    var personal_note: String,
    var superset_with_next_act: Boolean,
    var original_activity_instance_id: Long?,
    var rpe: Int,
) : JsonModel
