/*
 * Reads and writes CoachMembershipJsonModel with Moshi. fromJson matches type and max_clients by
 * their position in options and skips any other key. A JSON null on either key goes to
 * addJsonReadError. Once the object closes, it either throws for the collected errors or assigns
 * only the non-null values onto a new instance, leaving defaults for absent keys. toJson writes
 * both keys in the same order.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class CoachMembershipJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoachMembershipJsonModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "max_clients")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "maxClients")

  override fun fromJson(reader: JsonReader): CoachMembershipJsonModel? {
    var errors: Set<String> = emptySet()
    var type: String? = null
    var maxClients: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is type and 1 is max_clients, following options; -1 is any other key.
      when (reader.selectName(options)) {
        // A null leaves type at its current value. The run block stores the set returned by
        // addJsonReadError as errors and yields type unchanged.
        0 ->
            type = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, errors)
              type
            }
        1 ->
            maxClients = intAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("maxClients", "max_clients", reader, errors)
              maxClients
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"max_clients": 3} leaves errors empty and returns a model with maxClients 3
    // and type at its empty-string default.
    if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
    }
    val result = CoachMembershipJsonModel()
    if (type != null) {
      result.type = type
    }
    if (maxClients != null) {
      result.maxClients = maxClients
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: CoachMembershipJsonModel?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("max_clients")
    intAdapter.toJson(writer, value.maxClients)
    writer.endObject()
  }

  /**
   * The 51 is only the starting capacity; the text is
   * GeneratedJsonAdapter(CoachMembershipJsonModel).
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CoachMembershipJsonModel").append(
      ')') }
}
