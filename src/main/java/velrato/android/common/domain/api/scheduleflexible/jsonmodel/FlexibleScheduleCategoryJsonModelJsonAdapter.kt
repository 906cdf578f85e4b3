/*
 * Converts FlexibleScheduleCategoryJsonModel to and from JSON objects with keys category_guid and
 * name, both required non-null strings. fromJson walks the object once and fills locals. It
 * collects every problem into a set and throws only at the end, so one exception lists all bad
 * keys. toJson writes both keys in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Takes the Moshi instance only to fetch the string adapter once; both keys share it.
 */
public class FlexibleScheduleCategoryJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlexibleScheduleCategoryJsonModel>() {
  /**
   * selectName returns an index into this list, so the order here must match the 0 and 1 branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_guid", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "category_guid")
  public override fun fromJson(reader: JsonReader): FlexibleScheduleCategoryJsonModel? {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var category_guid: String? = null
    var name: String? = null
    // An explicit null was already reported, so it is not reported again as missing.
    var categoryGuidWasNull = false
    var nameWasNull = false
    while (reader.hasNext()) {
      // Keys not in the list yield -1 and are dropped. A repeated key overwrites the earlier
      // value, but an earlier null stays recorded, so {"name":null,"name":"Yoga"} still fails.
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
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
    // The missing-key checks run after endObject, so the whole object is consumed first. For {}
    // both checks fire and the exception carries two lines.
    if (!categoryGuidWasNull && category_guid == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("category_guid", "category_guid", reader, errors)
    }
    if (name == null && !nameWasNull) {
      errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // The !! casts cannot fail here, because any null field left an entry in errors and caused the
    // throw above.
    return FlexibleScheduleCategoryJsonModel(
      category_guid = category_guid!!,
      name = name!!
    )
  }

  /**
   * Refuses a null model, then writes category_guid followed by name through the shared string
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, `value`: FlexibleScheduleCategoryJsonModel?) {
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

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleCategoryJsonModel").append(')') }
}
