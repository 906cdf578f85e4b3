/*
 * Converts between JSON objects and SupportAccessJsonModel with Moshi, reading only the
 * access_until key and skipping every other key. fromJson gathers problems into a set of messages
 * through ClusterCallbackDispatcher and throws them as one JsonDataException, so a null
 * access_until and a missing access_until both fail. toJson writes the object back as a single
 * access_until entry.
 */
package velrato.android.common.domain.api.supportaccess.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class SupportAccessJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SupportAccessJsonModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_until")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "access_until")

  override fun toString(): String = "GeneratedJsonAdapter(SupportAccessJsonModel)"

  override fun fromJson(reader: JsonReader): SupportAccessJsonModel? {
    var accessUntil: Long? = null
    // Set when a null value was read, so the missing-key error below is not recorded on top of the
    // null-value error.
    var accessUntilSet = false
    var jsonReadExceptions: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for access_until and -1 for any other key; for {"access_until": 42,
      // "x": 1} the model gets 42 and x is skipped.
      when (reader.selectName(options)) {
        0 -> {
          accessUntil = longAdapter.fromJson(reader)
          if (accessUntil == null) {
            jsonReadExceptions = ClusterCallbackDispatcher.addJsonReadError("access_until",
                "access_until", reader, jsonReadExceptions)
            accessUntilSet = true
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
    if (accessUntil == null && !accessUntilSet) {
      jsonReadExceptions = ClusterCallbackDispatcher.addJsonParseError("access_until",
          "access_until", reader, jsonReadExceptions)
    }
    if (jsonReadExceptions.isNotEmpty()) {
      throw JsonDataException(jsonReadExceptions.joinToString("\n"))
    }
    return SupportAccessJsonModel(
        access_until = accessUntil!!
        )
  }

  override fun toJson(writer: JsonWriter, value: SupportAccessJsonModel?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_until")
    longAdapter.toJson(writer, value.access_until)
    writer.endObject()
  }
}
