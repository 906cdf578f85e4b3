/*
 * Converts FlexibleScheduleBookedActivityJsonModel to and from JSON with Moshi, delegating each
 * field to a child adapter obtained once from the Moshi instance. Reading walks the object's keys
 * and records an error for each required field that is null or absent, rather than stopping at the
 * first one. It then throws a single JsonDataException listing them all before building the model.
 * Writing emits every property in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

@OptIn(ExperimentalStdlibApi::class)
public class FlexibleScheduleBookedActivityJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexibleScheduleBookedActivityJsonModel>() {
  /**
   * The position of each name here is the number selectName returns, so it must stay in step with
   * the branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "activity_id", "name",
      "description", "photo", "settings", "category_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves name, description, photo and category_type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val flexibleScheduleEventSettingsJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventSettingsJsonModel> =
      moshi.adapter(FlexibleScheduleEventSettingsJsonModel::class.java, emptySet(), "settings")

  public override fun fromJson(reader: JsonReader): FlexibleScheduleBookedActivityJsonModel? {
    var _errors: Set<Any?> = emptySet()
    var id: Long? = null
    var activityId: Long? = null
    var name: String? = null
    var description: String? = null
    var photo: String? = null
    var settings: FlexibleScheduleEventSettingsJsonModel? = null
    var categoryType: String? = null
    // Each flag is set when the key was present with a null value, so the checks after the loop do
    // not add a second, missing-property error for the same field.
    var idMissing: Boolean = false
    var activityIdMissing: Boolean = false
    var settingsMissing: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key from options, or -1 for any other key, whose
      // name and value are then skipped so extra fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("id", "id", reader, _errors)
            idMissing = true
          }
        }
        1 -> {
          activityId = longAdapter.fromJson(reader)
          if (activityId == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("activity_id", "activity_id", reader,
                _errors)
            activityIdMissing = true
          }
        }
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> photo = nullableStringAdapter.fromJson(reader)
        5 -> {
          settings = flexibleScheduleEventSettingsJsonModelAdapter.fromJson(reader)
          if (settings == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("settings", "settings", reader,
                _errors)
            settingsMissing = true
          }
        }
        6 -> categoryType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object without an id key leaves id null with idMissing false, so a
    // missing-property error is added here.
    if (id == null && !idMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("id", "id", reader, _errors)
    }
    if (activityId == null && !activityIdMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("activity_id", "activity_id", reader,
          _errors)
    }
    if (settings == null && !settingsMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("settings", "settings", reader, _errors)
    }
    // All collected messages are joined with newlines into one exception, so an object lacking
    // both id and settings reports both.
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    // The non-null assertions below cannot throw, since any required field still null has already
    // put an entry in _errors and stopped execution above.
    return FlexibleScheduleBookedActivityJsonModel(
      id = id!!,
      activity_id = activityId!!,
      name = name,
      description = description,
      photo = photo,
      settings = settings!!,
      category_type = categoryType
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexibleScheduleBookedActivityJsonModel?) {
    // This adapter does not accept null itself; writing a nullable value needs the adapter wrapped
    // with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("activity_id")
    longAdapter.toJson(writer, value.activity_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value.photo)
    writer.name("settings")
    flexibleScheduleEventSettingsJsonModelAdapter.toJson(writer, value.settings)
    writer.name("category_type")
    nullableStringAdapter.toJson(writer, value.category_type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter").append('(').append("FlexibleScheduleBookedActivityJsonModel").append(')')
    }
}
