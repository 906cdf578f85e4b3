/*
 * Maps FlexibleScheduleEventActivityJsonModel to and from a JSON object with nine keys. capacity,
 * category, visibility, settings and activity_id are required and must not be null. description,
 * costs and trans accept null, and waiting_list_capacity may be absent but not null. fromJson
 * reads keys in any order into locals and gathers every missing or null-required problem into one
 * set. It then throws a single JsonDataException that joins them with newlines, before the model
 * is built. Nested objects and the cost list go through adapters obtained from Moshi at
 * construction.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class FlexibleScheduleEventActivityJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlexibleScheduleEventActivityJsonModel>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 8 depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("capacity", "description", "category", "visibility",
      "settings", "costs", "trans", "activity_id", "waiting_list_capacity")

  /**
   * Shared by capacity, visibility and waiting_list_capacity.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "capacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "description")

  private val flexibleScheduleEventCategoryJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventCategoryJsonModel> =
      moshi.adapter(FlexibleScheduleEventCategoryJsonModel::class.java, emptySet(), "category")

  private val flexibleScheduleEventSettingsJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventSettingsJsonModel> =
      moshi.adapter(FlexibleScheduleEventSettingsJsonModel::class.java, emptySet(), "settings")

  /**
   * Built from a parameterized List<FlexibleScheduleEventDetailCostJsonModel> type. The model
   * allows both a null list and null elements.
   */
  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<FlexibleScheduleEventDetailCostJsonModel?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FlexibleScheduleEventDetailCostJsonModel::class.java), emptySet(), "costs")

  private
      val nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventDetailTranslationJsonModel?> =
      moshi.adapter(FlexibleScheduleEventDetailTranslationJsonModel::class.java, emptySet(), "trans")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "activity_id")

  public override fun fromJson(reader: JsonReader):
      FlexibleScheduleEventActivityJsonModel? {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var capacity: Int? = null
    // Starts as "", so an absent key keeps that value, while an explicit null replaces it with
    // null.
    var description: String? = ""
    var category: FlexibleScheduleEventCategoryJsonModel? = null
    var visibility: Int? = null
    var settings: FlexibleScheduleEventSettingsJsonModel? = null
    // Same pattern: an absent key gives an empty list, and an explicit null gives null.
    var costs: List<FlexibleScheduleEventDetailCostJsonModel?>? = listOf()
    var trans: FlexibleScheduleEventDetailTranslationJsonModel? = null
    var activity_id: Long? = null
    // Non-null with a starting value of 0. No missing-key check exists for it, so an object
    // without this key yields 0.
    var waiting_list_capacity: Int = 0
    // An explicit null was already reported, so it is not reported again as missing.
    var capacityWasNull = false
    var categoryWasNull = false
    var visibilityWasNull = false
    var settingsWasNull = false
    var activityIdWasNull = false
    // Each pass consumes exactly one name and its value, either through an adapter or through the
    // skip branch, until the object's last key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("capacity", "capacity", reader, errors)
            capacityWasNull = true
          } else {
            capacity = _v
          }
        }
        // No null check: description, costs and trans keep whatever their adapters return,
        // including null.
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> {
          val _v = flexibleScheduleEventCategoryJsonModelAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("category", "category", reader, errors)
            categoryWasNull = true
          } else {
            category = _v
          }
        }
        3 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("visibility", "visibility", reader, errors)
            visibilityWasNull = true
          } else {
            visibility = _v
          }
        }
        4 -> {
          val _v = flexibleScheduleEventSettingsJsonModelAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("settings", "settings", reader, errors)
            settingsWasNull = true
          } else {
            settings = _v
          }
        }
        5 -> costs = nullableListOfNullableEAdapter.fromJson(reader)
        6 -> trans = nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter.fromJson(reader)
        7 -> {
          val _v = longAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("activity_id", "activity_id", reader, errors)
            activityIdWasNull = true
          } else {
            activity_id = _v
          }
        }
        // A null here is still an error, unlike an absent key. No flag is set because no
        // missing-key check follows for this field.
        8 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("waiting_list_capacity", "waiting_list_capacity", reader,
                errors)
          } else {
            waiting_list_capacity = _v
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key that never appeared adds its own entry. Example: an object with only
    // activity_id yields four entries, for capacity, category, visibility and settings.
    if (!capacityWasNull && capacity == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("capacity", "capacity", reader, errors)
    }
    if (!categoryWasNull && category == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("category", "category", reader, errors)
    }
    if (!visibilityWasNull && visibility == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("visibility", "visibility", reader, errors)
    }
    if (!settingsWasNull && settings == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("settings", "settings", reader, errors)
    }
    if (!activityIdWasNull && activity_id == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("activity_id", "activity_id", reader, errors)
    }
    // Throwing here, before the constructor, guarantees that the !! casts below never see null.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Every argument is passed explicitly, so the model's defaults are not used. Absent
    // description, costs and waiting_list_capacity rely on the local starting values above.
    return FlexibleScheduleEventActivityJsonModel(
      capacity = capacity!!,
      description = description,
      category = category!!,
      visibility = visibility!!,
      settings = settings!!,
      costs = costs,
      trans = trans,
      activity_id = activity_id!!,
      waiting_list_capacity = waiting_list_capacity
    )
  }

  /**
   * Rejects a null model, then writes all nine keys in option order. It passes a possibly null
   * description, costs or trans straight to their adapters.
   */
  public override fun toJson(writer: JsonWriter,
      `value`: FlexibleScheduleEventActivityJsonModel?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capacity")
    intAdapter.toJson(writer, value.capacity)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("category")
    flexibleScheduleEventCategoryJsonModelAdapter.toJson(writer, value.category)
    writer.name("visibility")
    intAdapter.toJson(writer, value.visibility)
    writer.name("settings")
    flexibleScheduleEventSettingsJsonModelAdapter.toJson(writer, value.settings)
    writer.name("costs")
    nullableListOfNullableEAdapter.toJson(writer, value.costs)
    writer.name("trans")
    nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter.toJson(writer, value.trans)
    writer.name("activity_id")
    longAdapter.toJson(writer, value.activity_id)
    writer.name("waiting_list_capacity")
    intAdapter.toJson(writer, value.waiting_list_capacity)
    writer.endObject()
  }

  /**
   * Fixed label naming the model. The number is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleEventActivityJsonModel").append(')')
      }
}
