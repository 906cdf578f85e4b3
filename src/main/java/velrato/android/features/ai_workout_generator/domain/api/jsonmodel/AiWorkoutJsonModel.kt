/*
 * Holds a generated workout: name, description, activity lists grouped per day, and day names.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiWorkoutJsonModel(
    val name: String,
    val description: String,
    val act_days: List<List<AiActivityJsonModel>>,
    val day_names: List<String>
)
