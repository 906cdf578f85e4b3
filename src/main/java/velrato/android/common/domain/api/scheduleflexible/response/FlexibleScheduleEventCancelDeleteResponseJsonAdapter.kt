/*
 * Reads and writes FlexibleScheduleEventCancelDeleteResponse as a JSON object with status and
 * status_code. fromJson reads each known name through the string or int adapter from moshi and
 * skips unknown names. It gathers every null or missing field into one error set, which is thrown
 * as a single JsonDataException after the object ends. toJson writes both fields in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleEventCancelDeleteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlexibleScheduleEventCancelDeleteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "status_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status_code")

  override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventCancelDeleteResponse)"

  override fun fromJson(reader: JsonReader): FlexibleScheduleEventCancelDeleteResponse {
    var errors = emptySet<String>()
    var status: String? = null
    var status_code: Int? = null
    // Set when a value was present but null, so it is not reported as missing as well
    var statusWasNull = false
    var statusCodeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For a repeated status name, a later non-null value replaces the earlier one. A later
          // null restores the earlier value and is passed to addJsonReadError.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!statusWasNull && status == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, errors)
    }
    // For example, {"status":"ok"} ends the loop with status_code null and statusCodeWasNull
    // false, so a missing-field error is added here.
    if (status_code == null && !statusCodeWasNull) {
      errors = ClusterCallbackDispatcher.addJsonParseError("status_code", "status_code", reader, errors)
    }
    if (errors.isNotEmpty()) throw
        JsonDataException(errors.joinToString("\n"))
    // The !! calls rely on each null path above having added to errors, so that any null field
    // throws before this point.
    return FlexibleScheduleEventCancelDeleteResponse(
        status = status!!,
        status_code = status_code!!
    )
  }

  override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventCancelDeleteResponse?) {
    // Writing a null value throws KotlinNullPointerException instead of emitting JSON null.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("status_code")
    intAdapter.toJson(writer, value.status_code)
    writer.endObject()
  }
}
