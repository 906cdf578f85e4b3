/*
 * Converts a JSON object with service_id, text and icon keys to and from ClubServiceJsonModel,
 * using one shared string adapter for all three fields. fromJson reads each known key into a
 * local, skips any other key with its value, and records a read error for a field whose adapter
 * returns null. After the object ends, any recorded errors are joined by newlines into one
 * JsonDataException. Otherwise only the fields that were read replace the model's empty-string
 * defaults.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [ClubServiceJsonModel].
 */
public class ClubServiceJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  private val options: JsonReader.Options = JsonReader.Options.of("service_id", "text", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "serviceId")

  override fun fromJson(reader: JsonReader): Any {
    var serviceId: String? = null
    var text: String? = null
    var icon: String? = null
    var errors = emptySet<Any>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, the later value wins, because each case simply reassigns its
        // local.
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            serviceId = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("serviceId", "service_id", reader, errors)
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            text = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("text", "text", reader, errors)
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            icon = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("icon", "icon", reader, errors)
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"service_id":"7","extra":1} yields serviceId "7", skips extra, and leaves text and
    // icon as "".
    val result = ClubServiceJsonModel().apply {
      if (serviceId != null) {
        this.serviceId = serviceId
      }
      if (text != null) {
        this.text = text
      }
      if (icon != null) {
        this.icon = icon
      }
    }
    return result
  }

  /**
   * A null value throws, and any value that is not a ClubServiceJsonModel fails at the cast. All
   * three keys are always written, in this order.
   */
  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    val model = value as ClubServiceJsonModel
    writer.beginObject()
    writer.name("service_id")
    stringAdapter.toJson(writer, model.serviceId)
    writer.name("text")
    stringAdapter.toJson(writer, model.text)
    writer.name("icon")
    stringAdapter.toJson(writer, model.icon)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ClubServiceJsonModel").append(')')
  }
}
