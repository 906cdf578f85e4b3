/*
 * Converts WelriNexProductRequestBody to and from JSON for Moshi, using adapters fetched once at
 * construction. fromJson reads the whole object and gathers any problems into a set of messages.
 * It throws them together only after endObject. toJson writes "name" and then "price".
 */
package velrato.android.coaching.domain.api.welrinex.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class WelriNexProductRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelriNexProductRequestBody>() {
  /**
   * selectName returns the position in this list, so 0 means name and 1 means price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val priceAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  override fun fromJson(reader: JsonReader): WelriNexProductRequestBody? {
    var errors = emptySet<String>()
    var name: String? = null
    var isFieldPresent_name = false
    var price: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          // A name given as JSON null is recorded as a read error. Setting the flag keeps the
          // missing-key check after the loop from reporting it a second time.
          if (name == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
            isFieldPresent_name = true
          }
        }
        // Price may be absent or null, and in both cases it stays null with no error.
        1 -> price = priceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reached when the name key never appeared at all.
    if (name == null && !isFieldPresent_name) {
      errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return WelriNexProductRequestBody(
          name = name!!,
          price = price
        )
  }

  override fun toJson(writer: JsonWriter, value: WelriNexProductRequestBody?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WelriNexProductRequestBody)"
}
