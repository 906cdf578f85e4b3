/*
 * Converts FlexibleScheduleJoinWaitingListResponse to and from JSON with Moshi. Reading matches
 * each key against a fixed options table and hands each value to its own adapter. Any null or
 * missing-field problems are gathered into one set, and a single JsonDataException is thrown once
 * the whole object has been read. Writing emits the three fields in a fixed order. The value
 * adapters are built once from the given Moshi and reused on every call.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinWaitingListJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleJoinWaitingListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexibleScheduleJoinWaitingListResponse>() {
  /**
   * The position of each name here is the case number used in fromJson, so reordering these names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "status_code",
      "bookings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status_code")

  /**
   * Built from a parameterized List type so the element type is known at runtime, which
   * List::class alone would not carry under erasure.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<FlexibleScheduleEventJoinWaitingListJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlexibleScheduleEventJoinWaitingListJsonModel::class.java),
      emptySet(), "bookings")

  /**
   * The 53 is only the builder's starting capacity; the text grows if needed.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleJoinWaitingListResponse").append(')')
     }

  override fun fromJson(reader: JsonReader): FlexibleScheduleJoinWaitingListResponse? {
    var status: String? = null
    // Set when a field is present but null, so the missing-field check after the loop does not
    // report the same field a second time.
    var statusMalformed = false
    var status_code: Int? = null
    var status_codeMalformed = false
    var bookings: List<FlexibleScheduleEventJoinWaitingListJsonModel>? = null
    // Collected error messages, reported together once the object has been read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key not in options; the other results are indexes into
      // options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val statusValue = stringAdapter.fromJson(reader)
          if (statusValue == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("status", "status", reader, errors)
            statusMalformed = true
          } else {
            status = statusValue
          }
        }
        1 -> {
          val status_codeValue = intAdapter.fromJson(reader)
          if (status_codeValue == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("status_code", "status_code", reader, errors)
            status_codeMalformed = true
          } else {
            status_code = status_codeValue
          }
        }
        2 -> {
          val bookingsValue = listOfNullableEAdapter.fromJson(reader)
          // An explicit null for bookings is an error, while a missing bookings key falls back to
          // an empty list when the result is built.
          if (bookingsValue == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("bookings", "bookings", reader, errors)
          } else {
            bookings = bookingsValue
          }
        }
      }
    }
    reader.endObject()
    // Example: {"status_code":200} leaves status null with its malformed flag unset, so status is
    // reported as missing.
    if (!statusMalformed && status == null) {
      errors = ClusterCallbackDispatcher.addMissingProperty("status", "status", reader, errors)
    }
    if (!status_codeMalformed && status_code == null) {
      errors = ClusterCallbackDispatcher.addMissingProperty("status_code", "status_code", reader, errors)
    }
    // Joining with newlines lets one exception list every problem found, for example both a null
    // status and a missing status_code.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because an empty error set means both required fields were
    // assigned.
    var result = FlexibleScheduleJoinWaitingListResponse(
        status = status!!, status_code = status_code!!, bookings = bookings ?:
        emptyList())
    return result
  }

  override fun toJson(writer: JsonWriter, value: FlexibleScheduleJoinWaitingListResponse?) {
    // A null value is rejected outright; callers must wrap the adapter with nullSafe() to write
    // nulls.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, even when bookings is an empty list.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("status_code")
    intAdapter.toJson(writer, value.status_code)
    writer.name("bookings")
    listOfNullableEAdapter.toJson(writer, value.bookings)
    writer.endObject()
  }
}
