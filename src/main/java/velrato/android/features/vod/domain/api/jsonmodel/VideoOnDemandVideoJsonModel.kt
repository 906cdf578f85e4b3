package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this type through the generated VideoOnDemandVideoJsonModelJsonAdapter; fields
 * without a default are required when reading.
 */
@JsonClass(generateAdapter = true)
public data class VideoOnDemandVideoJsonModel(
  val ID: Int,
  val Name: String,
  val Duration: Int? = null,
  val Difficulty: DifficultyJsonModel,
  val Calories: Int? = null,
  val Description: String? = null,
  val Images: ImagesJsonModel,
  val Focus: List<FocusJsonModel>,
  val Category: List<CategoryJsonModel>,
  val Equipment: List<EquipmentJsonModel>,
  val Instructors: List<InstructorJsonModel>
)
