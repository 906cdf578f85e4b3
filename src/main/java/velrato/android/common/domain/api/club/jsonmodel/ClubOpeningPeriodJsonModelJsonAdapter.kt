/*
 * Reads and writes an opening-period object with the keys day, start and end, mapping it to and
 * from ClubOpeningPeriodJsonModel. fromJson reads each known value into a local and skips unknown
 * keys. It gathers read errors into one set and throws them together once the object is closed,
 * then copies only the values that were read onto a fresh model. toJson writes every field in a
 * fixed order. The int and string adapters are built once from the given Moshi and reused on every
 * call.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [ClubOpeningPeriodJsonModel].
 */
public class ClubOpeningPeriodJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * The position of each name in this list is the number selectName returns, so the cases in
   * fromJson must be renumbered if the list is reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "start", "end")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "start")

  override fun fromJson(reader: JsonReader): Any {
    var day: Int? = null
    var start: String? = null
    var end: String? = null
    // Errors are gathered instead of thrown at once, so a failed read still lets the rest of the
    // object be consumed. Each call to addJsonReadError returns the set that replaces this one.
    var errors = emptySet<Any>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            day = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("day", "day", reader, errors)
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            start = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("start", "start", reader, errors)
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            end = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("end", "end", reader, errors)
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = ClubOpeningPeriodJsonModel().apply {
      if (day != null) {
        this.day = day
      }
      if (start != null) {
        this.start = start
      }
      if (end != null) {
        this.end = end
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    val model = value as ClubOpeningPeriodJsonModel
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, model.day)
    writer.name("start")
    stringAdapter.toJson(writer, model.start)
    writer.name("end")
    stringAdapter.toJson(writer, model.end)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ClubOpeningPeriodJsonModel").append(')')
  }
}
