/*
 * Holds one activity record as Moshi reads and writes it as JSON, using each property name
 * unchanged as its JSON key, so the snake_case names must match the payload. Properties with
 * defaults fall back to null or false when their key is absent.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter at compile time;
 * every property is var, so parsed instances can be edited in place.
 */
@JsonClass(generateAdapter = true)
data class ActivityJsonModel(
    var act_inst_id: Long,
    var order: Int,
    var done: Int,
    var deleted: Int,
    var timestamp_edit: Long,
    var rest_after_exercise: Int?,
    var external_activity_id: String?,
    var external_origin: String?,
    var act_id: Long,
    var user_id: Long,
    var steps: Int? = null,
    var kcal: Int? = null,
    var plan_id: Long? = null,
    var plan_inst_id: Long? = null,
    var plan_day_index: Int? = null,
    var timestamp: Long? = null,
    var reps: List<Int>? = null,
    var time_reps: List<Int>? = null,
    var rest_sets: List<Int>? = null,
    var time_based: Boolean? = false,
    var weights: List<Float>? = null,
    var rest_period: Int? = null,
    var strength_duration: Long? = null,
    var distance: Float? = null,
    var speed: Float? = null,
    var duration: Long? = null,
    var note: String? = null,
    var personal_note: String? = null,
    var superset_with_next_act: Boolean? = false,
    var event_id: String? = null,
    var rpe: Int? = null,
) : JsonModel
