/*
 * Holds one activity definition as read from JSON through Moshi, with one mutable property per
 * key, most named exactly as their snake_case JSON keys. The keys order and is_class are stored in
 * day_order and schedule_class instead. Fields such as pro, addable and deleted are typed Int,
 * while time_based is the only Boolean.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Moshi builds a generated adapter for this class. Any key missing from the JSON keeps its
 * constructor default, such as 0, "" or null. An explicit null sent for a non-null property like
 * name or id makes parsing fail rather than fall back to the default.
 */
@JsonClass(generateAdapter = true)
data class ActivityDefinitionJsonModel(
    var id: Long = 0L,

    var name: String = "",
    var description: String? = null,
    var url_id: String? = null,
    var addable: Int = 0,

    var searchfield: String? = null,

    var type: Int = 0,
    var content_type: Int? = null,
    var difficulty: Int = 0,

    var equipment: String? = null,
    var equipment_keys: List<String>? = null,

    var primary_muscle_groups: String? = null,
    var primary_muscle_groups_keys: List<String>? = null,
    var secondary_muscle_groups: String? = null,
    var secondary_muscle_groups_keys: List<String>? = null,

    var duration: Long = 0L,
    var video: String? = null,
    var video_female: String? = null,
    var img: String? = null,
    var img_female: String? = null,
    var thumb: String? = null,
    var thumb_female: String? = null,
    @Json(name = "order") var day_order: Int = 0,
    var gps_trackable: Int = 0,
    var met: Float = 0f, // Metabolic Equivalent of Task

    var club_id: Long? = null,
    var pro: Int = 0,
    var uses_weights: Int = 0,
    var instructions: List<String>? = null,

    var read_only: Int = 0,
    @Json(name = "is_class") var schedule_class: Int = 0,
    var has_distance: Int = 0,
    var available_on_kiosk: Int = 0,
    var kiosk_rotation: Float = 0f,
    var avatar_scale: Float = 0f,
    var yoga_exercise: Int = 0,
    var standing_animation: Int = 0,

    var reps: List<Int>? = null,
    var time_reps: List<Int>? = null,
    var rest_sets: List<Int>? = null,
    var time_based: Boolean = false,

    var rest_period: Int = 0,
    var rest_after_exercise: Int = 0,

    var youtube_id: String? = null,
    var youtube_id_female: String? = null,
    var external_content_id: String? = null,
    var category: String? = null,
    var deleted: Int = 0
) : JsonModel
