/*
 * Converts between JSON and BodyMetricPutResponse with Moshi, using one delegate adapter for the
 * required result object. Reading follows the same pattern as the GET adapter: the object is read
 * fully, errors are gathered in a set and thrown as one JsonDataException, and the response is
 * built only if no error arose.
 */
package velrato.android.features.progress.domain.api.bodymetric.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.features.progress.domain.api.bodymetric.jsonmodel.BodyMetricPutResultJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * JsonAdapter for [BodyMetricPutResponse].
 */
public class BodyMetricPutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricPutResponse>()
    {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "BodyMetricPutResponse" + ")"
  /**
   * Only result is known; index 0 is its branch in fromJson and every other name is skipped with
   * its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val bodyMetricPutResultJsonModelAdapter: JsonAdapter<BodyMetricPutResultJsonModel> =
      moshi.adapter(BodyMetricPutResultJsonModel::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): BodyMetricPutResponse {
    var result: BodyMetricPutResultJsonModel? = null
    var exception: Set<String> = kotlin.collections.emptySet()

    var _result_done: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _fieldValue = bodyMetricPutResultJsonModelAdapter.fromJson(reader)
          // An explicit null records a read error and sets the flag so the missing-field check
          // below does not add a second message.
          if (_fieldValue == null) {
           exception = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader,
              exception)
           _result_done = true
          } else {
            result = _fieldValue
          }
        }
      }
    }
    reader.endObject()
    // Reached when the body has no result key at all, as in {"status":1}.
    if (!_result_done && result == null) {
     exception = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, exception)
    }
    if (exception.isNotEmpty()) {
        throw JsonDataException(exception.joinToString("\n"))
    }
    // The !! relies on a null result having already caused the throw.
    return BodyMetricPutResponse(
        result = result!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BodyMetricPutResponse?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    bodyMetricPutResultJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
