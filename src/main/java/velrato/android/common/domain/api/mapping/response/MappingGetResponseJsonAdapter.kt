/*
 * Reads and writes MappingGetResponse as a JSON object with one "result" array, passing each
 * element to the adapter Moshi supplies for MappingJsonObject. fromJson walks the object once and
 * collects field problems through the ClusterCallbackDispatcher helpers. It then throws a single
 * JsonDataException before building the result. toJson needs a non-null value and always writes
 * the one field.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MappingGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MappingGetResponse>() {
  /**
   * selectName returns index 0 for "result" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val listOfNullableEAdapter: JsonAdapter<List<MappingJsonObject>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      MappingJsonObject::class.java), emptySet(), "result")

  override fun fromJson(reader: JsonReader): MappingGetResponse {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var result: List<MappingJsonObject>? = null
    // Set when "result" was present but read as null, so the missing-field check below does not
    // report it a second time.
    var result_hasParseError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = listOfNullableEAdapter.fromJson(reader)
          if (_result == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
            result_hasParseError = true
          } else {
            result = _result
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
    // Covers an object with no "result" key at all, such as {}.
    if (result == null && !result_hasParseError) {
      errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors)
    }
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    // The !! relies on every null path above having gone through an error helper, whose returned
    // set was just checked.
    return MappingGetResponse(
        result = result!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MappingGetResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    listOfNullableEAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MappingGetResponse)"
}
