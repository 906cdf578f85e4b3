/*
 * Turns a JSON object with status, status_code and data into
 * FlexibleScheduleEventDetailGetResponse and back. fromJson makes one pass over the object,
 * sending each recognized name, by its index in options, to the string, int or event adapter taken
 * from moshi, and skipping anything else. Null values and absent names are only collected as
 * errors during the pass. After endObject the whole set is joined with newlines into one
 * JsonDataException. toJson emits the three fields in the same order as options.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleEventDetailGetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlexibleScheduleEventDetailGetResponse>() {
  /**
   * Order matters: the indexes 0, 1 and 2 returned by selectName are the when branches below, so
   * reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "status_code",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status_code")

  private val flexibleScheduleEventJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventJsonModel> = moshi.adapter(FlexibleScheduleEventJsonModel::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventDetailGetResponse)"

  override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailGetResponse {
    var errors = emptySet<String>()
    var status: String? = null
    var status_code: Int? = null
    var data: FlexibleScheduleEventJsonModel? = null
    // Set when a value was present but null, so it is not reported as missing as well
    var statusWasNull = false
    var statusCodeWasNull = false
    var dataWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val original = status
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, errors)
            statusWasNull = true
            status = original
          }
        }
        1 -> {
          val original = status_code
          status_code = intAdapter.fromJson(reader)
          if (status_code == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("status_code", "status_code", reader, errors)
            statusCodeWasNull = true
            status_code = original
          }
        }
        2 -> {
          // Holding the previous value keeps an earlier event if the data name repeats with null.
          // A later non-null data simply replaces it.
          val original = data
          data = flexibleScheduleEventJsonModelAdapter.fromJson(reader)
          if (data == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, errors)
            dataWasNull = true
            data = original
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
    // These checks catch names that never appeared, and the WasNull flags stop a field already
    // reported as null from being reported again. For input {"status":"ok","data":{...}}, only
    // status_code is absent, so one missing-field error is added.
    if (!statusWasNull && status == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, errors)
    }
    if (!statusCodeWasNull && status_code == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("status_code", "status_code", reader, errors)
    }
    if (!dataWasNull && data == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, errors)
    }
    if (errors.isNotEmpty()) throw
        JsonDataException(errors.joinToString("\n"))
    // The !! assertions rely on every null path above having added to errors, so reaching this
    // point means all three fields were read non-null.
    return FlexibleScheduleEventDetailGetResponse(
        status = status!!,
        status_code = status_code!!,
        data = data!!
    )
  }

  override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventDetailGetResponse?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("status_code")
    intAdapter.toJson(writer, value.status_code)
    writer.name("data")
    flexibleScheduleEventJsonModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
