/*
 * Reads and writes FlexibleScheduleEventCategoryJsonModel as a JSON object with required string
 * keys category_guid and name. The activity adapter requests this type from Moshi for its category
 * key. Parsing collects every null or missing key before throwing one JsonDataException, and only
 * then builds the model. Writing emits both keys in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Takes Moshi only to fetch the string adapter, which both keys share.
 */
public class FlexibleScheduleEventCategoryJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlexibleScheduleEventCategoryJsonModel>() {
  /**
   * The indices 0 and 1 that selectName returns follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_guid", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "category_guid")

  public override fun fromJson(reader: JsonReader): FlexibleScheduleEventCategoryJsonModel? {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var category_guid: String? = null
    var name: String? = null
    // An explicit null was already reported, so it is not reported again as missing.
    var categoryGuidWasNull = false
    var nameWasNull = false
    // Each pass consumes one key and its value. Unknown keys return -1 and are skipped whole, so
    // extra fields never fail parsing.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          // A null value records a read error and sets the flag. Parsing continues, so later keys
          // are still checked.
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("category_guid", "category_guid", reader, errors)
            categoryGuidWasNull = true
          } else {
            category_guid = _v
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = _v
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
    // Example: {"name":"Pilates"} leaves category_guid null with no flag set. That adds one parse
    // error and causes the throw below.
    if (!categoryGuidWasNull && category_guid == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("category_guid", "category_guid", reader, errors)
    }
    if (name == null && !nameWasNull) {
      errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Reached only with an empty error set, so both !! casts see non-null values.
    return FlexibleScheduleEventCategoryJsonModel(
      category_guid = category_guid!!,
      name = name!!
    )
  }

  /**
   * A null model is rejected with an exception rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value`: FlexibleScheduleEventCategoryJsonModel?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_guid")
    stringAdapter.toJson(writer, value.category_guid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * Fixed label naming the model. The number only sizes the builder at the start.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleEventCategoryJsonModel").append(')')
      }
}
