package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

// A data class is a kotlin specific version of a simple POJO that automatically also implements equals/hashCode etc.
// JsonClass(generateAdapter = true) tells the moshi processor that it should add a Moshi converter for this class
@JsonClass(generateAdapter = true)
data class WorkoutRequest(
    val action: String = "generate_workout",
    val prompt: String,
    val age: Int,
    val gender: String,
    val length_cm: Int,
    val weight_kg: Int,
    val level: Int,
    val equipment: List<String>,
    val support_plans: Boolean = true
)
