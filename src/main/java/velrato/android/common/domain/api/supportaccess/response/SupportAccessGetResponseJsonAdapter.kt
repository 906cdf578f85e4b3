/*
 * Reads and writes SupportAccessGetResponse with Moshi, handing the nested result object to the
 * adapter Moshi supplies for SupportAccessJsonModel, so an access_until problem surfaces from
 * inside that call. Keys other than result are skipped. Errors for a null or absent result are
 * gathered into a set and thrown together as one JsonDataException after the object is closed.
 */
package velrato.android.common.domain.api.supportaccess.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.supportaccess.jsonmodel.SupportAccessJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class SupportAccessGetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SupportAccessGetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val supportAccessJsonModelAdapter: JsonAdapter<SupportAccessJsonModel> =
      moshi.adapter(SupportAccessJsonModel::class.java, emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(SupportAccessGetResponse)"

  override fun fromJson(reader: JsonReader): SupportAccessGetResponse? {
    var result: SupportAccessJsonModel? = null
    // Marks that result was read as null, so only the null-value error is kept and the absent-key
    // error is not added as well.
    var resultSet = false
    var jsonReadExceptions: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = supportAccessJsonModelAdapter.fromJson(reader)
          if (result == null) {
            jsonReadExceptions = ClusterCallbackDispatcher.addJsonReadError("result", "result",
                reader, jsonReadExceptions)
            resultSet = true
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
    // Reached for a body such as {"other": 1}, where result never appeared.
    if (result == null && !resultSet) {
      jsonReadExceptions = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader,
          jsonReadExceptions)
    }
    if (jsonReadExceptions.isNotEmpty()) {
      throw JsonDataException(jsonReadExceptions.joinToString("\n"))
    }
    // Each null path above has passed its error into the set checked just before.
    return SupportAccessGetResponse(
        result = result!!
        )
  }

  override fun toJson(writer: JsonWriter, value: SupportAccessGetResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    supportAccessJsonModelAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
