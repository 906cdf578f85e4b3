/*
 * Reads and writes MappingJsonObject as a JSON object with "type" and "id", using Moshi's String
 * and Long adapters. fromJson accepts the fields in any order and skips unknown names. It gathers
 * each read or missing-field problem into one error set, which is thrown as a single
 * JsonDataException after the object is closed. toJson rejects null and writes "type" then "id".
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MappingJsonObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MappingJsonObject>() {
  /**
   * selectName maps "type" to 0 and "id" to 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): MappingJsonObject {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var type: String? = null
    // Each flag records that its key was present but decoded to null, which stops the later
    // missing-key check from reporting that field twice.
    var type_hasParseError = false
    var id: Long? = null
    var id_hasParseError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _type = stringAdapter.fromJson(reader)
          if (_type == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, errors)
            type_hasParseError = true
          } else {
            type = _type
          }
        }

        1 -> {
          val _id = longAdapter.fromJson(reader)
          if (_id == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errors)
            id_hasParseError = true
          } else {
            id = _id
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For {"type":"gym","id":5,"extra":1}, "extra" gives -1 and both its name and value are
          // dropped, so the result is MappingJsonObject("gym", 5).
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (type == null && !type_hasParseError) {
      errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader, errors)
    }
    // For {"type":"gym"}, id stays null with no flag set, so an "id" error is added and the throw
    // below fires.
    if (id == null && !id_hasParseError) {
      errors = ClusterCallbackDispatcher.addJsonParseError("id", "id", reader, errors)
    }
    // The errors are joined with newlines, so one exception reports every field collected above.
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return MappingJsonObject(
        type = type!!,
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MappingJsonObject?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MappingJsonObject)"
}
