/*
 * Carries seven habit values for JSON, with property names spelled exactly as the JSON keys so
 * Moshi maps them one to one.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitPutRequestBody(
    val enabled: Int,
    val reminder_enabled: Int,
    val timestamp_start: Long,
    val timestamp_edit: Long,
    val timestamp_end: Long,
    val preferred_days: String,
    val daily_goal: Float
)
