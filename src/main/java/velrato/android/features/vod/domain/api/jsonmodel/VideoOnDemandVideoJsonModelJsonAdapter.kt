/*
 * Reads and writes VideoOnDemandVideoJsonModel through Moshi, with one adapter for each property
 * type. fromJson goes through the object once, collecting a read error for each required value
 * that parses to null and skipping unknown keys. After the object closes, it adds an error for
 * each required key that never appeared. If any errors were collected, it throws them together as
 * a single JsonDataException. Otherwise the !! unwraps are sure to succeed. toJson writes all
 * eleven keys in declaration order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class VideoOnDemandVideoJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoOnDemandVideoJsonModel>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches in
   * fromJson must follow this order (Calories = 4, Instructors = 10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Duration",
      "Difficulty", "Calories", "Description", "Images", "Focus", "Category", "Equipment",
      "Instructors")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ID")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Name")

  /**
   * Boxed Int type, so JSON null parses to null; this adapter also serves Calories.
   */
  private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "Duration")

  private val difficultyAdapter: JsonAdapter<DifficultyJsonModel> =
      moshi.adapter(DifficultyJsonModel::class.java, emptySet(), "Difficulty")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Description")

  private val imagesAdapter: JsonAdapter<ImagesJsonModel> = moshi.adapter(ImagesJsonModel::class.java,
      emptySet(), "Images")

  /**
   * Built from a parameterized List type so that Moshi supplies a collection adapter for each
   * element class.
   */
  private val focusListAdapter: JsonAdapter<List<FocusJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FocusJsonModel::class.java),
      emptySet(), "Focus")

  private val categoryListAdapter: JsonAdapter<List<CategoryJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryJsonModel::class.java),
      emptySet(), "Category")

  private val equipmentListAdapter: JsonAdapter<List<EquipmentJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentJsonModel::class.java),
      emptySet(), "Equipment")

  private val instructorsListAdapter: JsonAdapter<List<InstructorJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstructorJsonModel::class.java),
      emptySet(), "Instructors")

  public override fun fromJson(reader: JsonReader): VideoOnDemandVideoJsonModel? {
    // Each ClusterCallbackDispatcher call returns a set that replaces this one; any entry left at
    // the end aborts the parse.
    var errorJson = emptySet<String>()
    reader.beginObject()
    var id: Int? = null
    var idError = false
    var name: String? = null
    var nameError = false
    var duration: Int? = null
    var difficulty: DifficultyJsonModel? = null
    var difficultyError = false
    var calories: Int? = null
    var description: String? = null
    var images: ImagesJsonModel? = null
    var imagesError = false
    var focus: List<FocusJsonModel>? = null
    var focusError = false
    var category: List<CategoryJsonModel>? = null
    var categoryError = false
    var equipment: List<EquipmentJsonModel>? = null
    var equipmentError = false
    var instructors: List<InstructorJsonModel>? = null
    var instructorsError = false
    // A repeated key overwrites the earlier value. If any copy parsed to null, its error is
    // already recorded, so the parse still fails.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result records a read error, sets the flag that suppresses the later missing-key
        // error for ID, and continue skips the assignment.
        0 -> id = idAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("ID", "ID", reader, errorJson)
          idError = true
          continue
        }
        1 -> name = nameAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Name", "Name", reader, errorJson)
          nameError = true
          continue
        }
        // Optional values accept both absence and null without any error.
        2 -> duration = durationAdapter.fromJson(reader)
        3 -> difficulty = difficultyAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Difficulty", "Difficulty", reader,
              errorJson)
          difficultyError = true
          continue
        }
        4 -> calories = durationAdapter.fromJson(reader)
        5 -> description = descriptionAdapter.fromJson(reader)
        6 -> images = imagesAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Images", "Images", reader,
              errorJson)
          imagesError = true
          continue
        }
        7 -> focus = focusListAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Focus", "Focus", reader,
              errorJson)
          focusError = true
          continue
        }
        8 -> category = categoryListAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Category", "Category", reader,
              errorJson)
          categoryError = true
          continue
        }
        9 -> equipment = equipmentListAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Equipment", "Equipment", reader,
              errorJson)
          equipmentError = true
          continue
        }
        10 -> instructors = instructorsListAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("Instructors", "Instructors",
              reader, errorJson)
          instructorsError = true
          continue
        }
        -1 -> {
          // Skips keys that are not in options, along with their whole value, even when that value
          // is a nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks only fire for keys that never appeared. For example, {"ID":1} yields nine
    // missing-key errors, one each for Name, Difficulty, Images, Focus, Category, Equipment and
    // Instructors, and none for ID.
    if (!idError && id == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("ID", "ID", reader, errorJson)
    }
    if (!nameError && name == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Name", "Name", reader, errorJson)
    }
    if (!difficultyError && difficulty == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Difficulty", "Difficulty", reader,
          errorJson)
    }
    if (!imagesError && images == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Images", "Images", reader, errorJson)
    }
    if (!focusError && focus == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Focus", "Focus", reader, errorJson)
    }
    if (!categoryError && category == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Category", "Category", reader,
          errorJson)
    }
    if (!equipmentError && equipment == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Equipment", "Equipment", reader,
          errorJson)
    }
    if (!instructorsError && instructors == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("Instructors", "Instructors", reader,
          errorJson)
    }
    // Throwing here ensures that the !! unwraps below only run once every required value is known
    // to be non-null.
    if (errorJson.isNotEmpty()) {
      throw JsonDataException(errorJson.joinToString("\n"))
    }
    // Duration, Calories and Description stay null when they are absent, while the lists keep
    // whatever length was sent, including empty.
    return VideoOnDemandVideoJsonModel(
        ID = id!!,
        name = name!!,
        duration = duration,
        difficulty = difficulty!!,
        calories = calories,
        description = description,
        images = images!!,
        focus = focus!!,
        category = category!!,
        equipment = equipment!!,
        instructors = instructors!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoOnDemandVideoJsonModel?) {
    // A null value is rejected here; wrapping this adapter with nullSafe() lets it write null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones that hold null; whether those nulls appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ID")
    idAdapter.toJson(writer, value_.ID)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("Difficulty")
    difficultyAdapter.toJson(writer, value_.difficulty)
    writer.name("Calories")
    durationAdapter.toJson(writer, value_.calories)
    writer.name("Description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("Images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("Focus")
    focusListAdapter.toJson(writer, value_.focus)
    writer.name("Category")
    categoryListAdapter.toJson(writer, value_.category)
    writer.name("Equipment")
    equipmentListAdapter.toJson(writer, value_.equipment)
    writer.name("Instructors")
    instructorsListAdapter.toJson(writer, value_.instructors)
    writer.endObject()
  }

  /**
   * 60 is only the initial StringBuilder capacity; the builder grows if the text is longer.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("VideoOnDemandVideoJsonModel").append(')') }
}
