/*
 * Holds one parsed reply: its type, an optional workout result and an optional error message.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutResponse(
    val type: String,
    val result: AiWorkoutJsonModel?,
    val error: String?,
)
