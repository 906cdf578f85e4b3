/*
 * Converts FlexibleScheduleBookedEventJsonModel to and from JSON with Moshi, reusing one child
 * adapter per field type. The activity key is handed to the adapter for
 * FlexibleScheduleBookedActivityJsonModel, so that object's own required-field errors surface as a
 * JsonDataException from inside this parse. Every field except staff is required. fromJson gathers
 * an error for each required field that is null or absent, throws them together, and builds the
 * model only when none were found. toJson writes the seven keys in the order of the options list.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

@OptIn(ExperimentalStdlibApi::class)
public class FlexibleScheduleBookedEventJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexibleScheduleBookedEventJsonModel>() {
  /**
   * Indices here map to the when branches in fromJson, so adding or reordering a name means
   * updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "datetime_start",
      "datetime_end", "status", "staff", "updated_timestamp", "activity")

  /**
   * Shared by event_id and status, both required Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "event_id")

  /**
   * Shared by datetime_start, datetime_end and updated_timestamp.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "datetime_start")

  /**
   * staff is the only optional field, so a null result from this adapter is stored without
   * recording an error.
   */
  private val nullableFlexibleScheduleEventStaffJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventStaffJsonModel?> =
      moshi.adapter(FlexibleScheduleEventStaffJsonModel::class.java, emptySet(), "staff")

  private val flexibleScheduleBookedActivityJsonModelAdapter:
      JsonAdapter<FlexibleScheduleBookedActivityJsonModel> =
      moshi.adapter(FlexibleScheduleBookedActivityJsonModel::class.java, emptySet(), "activity")

  public override fun fromJson(reader: JsonReader): FlexibleScheduleBookedEventJsonModel? {
    var _errors: Set<Any?> = emptySet()
    var eventId: String? = null
    var datetimeStart: Long? = null
    var datetimeEnd: Long? = null
    var status: String? = null
    var staff: FlexibleScheduleEventStaffJsonModel? = null
    var updatedTimestamp: Long? = null
    var activity: FlexibleScheduleBookedActivityJsonModel? = null
    // These flags mark required keys that appeared with a null value, so each such field produces
    // only the unexpected-null error and not also a missing-property error.
    var eventIdMissing: Boolean = false
    var datetimeStartMissing: Boolean = false
    var datetimeEndMissing: Boolean = false
    var statusMissing: Boolean = false
    var updatedTimestampMissing: Boolean = false
    var activityMissing: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventId = stringAdapter.fromJson(reader)
          if (eventId == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("event_id", "event_id", reader,
                _errors)
            eventIdMissing = true
          }
        }
        1 -> {
          datetimeStart = longAdapter.fromJson(reader)
          if (datetimeStart == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("datetime_start", "datetime_start",
                reader, _errors)
            datetimeStartMissing = true
          }
        }
        2 -> {
          datetimeEnd = longAdapter.fromJson(reader)
          if (datetimeEnd == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("datetime_end", "datetime_end",
                reader, _errors)
            datetimeEndMissing = true
          }
        }
        3 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("status", "status", reader, _errors)
            statusMissing = true
          }
        }
        4 -> staff = nullableFlexibleScheduleEventStaffJsonModelAdapter.fromJson(reader)
        5 -> {
          updatedTimestamp = longAdapter.fromJson(reader)
          if (updatedTimestamp == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("updated_timestamp",
                "updated_timestamp", reader, _errors)
            updatedTimestampMissing = true
          }
        }
        6 -> {
          // A nested activity that fails its own checks throws from this call, ending this parse
          // before any later keys are read.
          activity = flexibleScheduleBookedActivityJsonModelAdapter.fromJson(reader)
          if (activity == null) {
            _errors = ClusterCallbackDispatcher.unexpectedNull("activity", "activity", reader,
                _errors)
            activityMissing = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped in full, name and value, so the reader stays positioned on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (eventId == null && !eventIdMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("event_id", "event_id", reader, _errors)
    }
    if (datetimeStart == null && !datetimeStartMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("datetime_start", "datetime_start",
          reader, _errors)
    }
    if (datetimeEnd == null && !datetimeEndMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("datetime_end", "datetime_end", reader,
          _errors)
    }
    // For example, {"status": null} sets statusMissing and records one error above, so this check
    // is skipped; with no status key at all, statusMissing stays false and the missing-property
    // error is added here.
    if (status == null && !statusMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("status", "status", reader, _errors)
    }
    if (updatedTimestamp == null && !updatedTimestampMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("updated_timestamp", "updated_timestamp",
          reader, _errors)
    }
    if (activity == null && !activityMissing) {
      _errors = ClusterCallbackDispatcher.missingProperty("activity", "activity", reader, _errors)
    }
    // Throwing before construction means the non-null assertions below never see a null required
    // field.
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    return FlexibleScheduleBookedEventJsonModel(
      event_id = eventId!!,
      datetime_start = datetimeStart!!,
      datetime_end = datetimeEnd!!,
      status = status!!,
      staff = staff,
      updated_timestamp = updatedTimestamp!!,
      activity = activity!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexibleScheduleBookedEventJsonModel?) {
    // Null values are rejected here; writing a nullable event needs nullSafe() around this
    // adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value.event_id)
    writer.name("datetime_start")
    longAdapter.toJson(writer, value.datetime_start)
    writer.name("datetime_end")
    longAdapter.toJson(writer, value.datetime_end)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("staff")
    nullableFlexibleScheduleEventStaffJsonModelAdapter.toJson(writer, value.staff)
    writer.name("updated_timestamp")
    longAdapter.toJson(writer, value.updated_timestamp)
    writer.name("activity")
    flexibleScheduleBookedActivityJsonModelAdapter.toJson(writer, value.activity)
    writer.endObject()
  }

  /**
   * Names the adapter for debugging; 64 is only the initial capacity of the string builder.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter").append('(').append("FlexibleScheduleBookedEventJsonModel").append(')')
    }
}
