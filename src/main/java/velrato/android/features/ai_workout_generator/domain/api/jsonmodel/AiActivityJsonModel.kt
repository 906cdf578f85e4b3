/*
 * Holds one activity of a generated workout as Moshi maps it from snake_case JSON keys; reps, time
 * reps and duration are optional, while the id and both names are required.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiActivityJsonModel(
    @Json(name = "act_id")
    val actId: Int,
    val reps: List<Int>?,
    @Json(name = "time_reps")
    val timeReps: List<Int>?,
    val duration: Int?,
    @Json(name = "ai_name")
    val aiName: String,
    @Json(name = "vg_name")
    val vgName: String
)
