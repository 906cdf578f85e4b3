/*
 * Holds one on-demand video as the API sends it, with capitalized JSON keys mapped to Kotlin
 * property names; properties without defaults are required when parsing.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lets Moshi resolve VideoOnDemandVideoJsonModelJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
public data class VideoOnDemandVideoJsonModel(
  val ID: Int,
  @Json(name = "Name") val name: String,
  @Json(name = "Duration") val duration: Int? = null,
  @Json(name = "Difficulty") val difficulty: DifficultyJsonModel,
  @Json(name = "Calories") val calories: Int? = null,
  @Json(name = "Description") val description: String? = null,
  @Json(name = "Images") val images: ImagesJsonModel,
  @Json(name = "Focus") val focus: List<FocusJsonModel>,
  @Json(name = "Category") val category: List<CategoryJsonModel>,
  @Json(name = "Equipment") val equipment: List<EquipmentJsonModel>,
  @Json(name = "Instructors") val instructors: List<InstructorJsonModel>
)
