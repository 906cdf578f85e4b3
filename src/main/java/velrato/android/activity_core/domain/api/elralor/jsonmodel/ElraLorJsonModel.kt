/*
 * Holds one JSON record that Moshi reads and writes through a generated adapter, with property
 * names matching the snake_case JSON keys.
 */
package velrato.android.activity_core.domain.api.elralor.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Properties that are non-null and have no default, such as goal and deleted, must be present in
 * the JSON, or the generated adapter fails. Missing optional keys take their defaults, so user_id
 * becomes 0 and the others become null.
 */
@JsonClass(generateAdapter = true)
data class ElraLorJsonModel(
    var id: Long,
    var name: String? = null,
    var thumb: String? = null,
    var goal: Int,
    var user_id: Long? = 0,
    var difficulty: Int,
    var description: String? = null,
    var repeat_nr: Int,
    var pro: Int,
    var days_per_week: Int,
    var privacy_setting: Int,
    var equipment: String? = null,
    var equipment_keys: List<String>? = null,
    var day_names: List<String>? = null,
    var order: Int? = null,
    var duration: Int? = null,
    var act_days: List<List<ActivityJsonModel>>? = null,
    var day_act_inst_ids: List<List<Long>>? = null,
    var club_id: Long? = null,
    var is_custom: Int,
    var is_public: Int,
    var is_circuit_training: Int,
    var timestamp_edit: Int,
    var deleted: Int
) : JsonModel
