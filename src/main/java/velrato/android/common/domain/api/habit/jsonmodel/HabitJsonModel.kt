/*
 * Holds one habit as it appears in the habits API JSON, read and written by a Moshi-generated
 * adapter.
 */
package velrato.android.common.domain.api.habit.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

/**
 * timestamp_end is the only nullable property.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class HabitJsonModel(
    var guid: String,
    var habit_type: String,
    var preferred_days: String,
    var user_id: Long,
    var daily_goal: Float,
    var enabled: Boolean,
    var reminder_enabled: Boolean,
    var timestamp_start: Long,
    var timestamp_end: Long?,
    var timestamp_edit: Long,
)
