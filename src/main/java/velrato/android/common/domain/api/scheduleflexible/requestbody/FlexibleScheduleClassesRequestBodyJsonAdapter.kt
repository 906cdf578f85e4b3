/*
 * Converts between JSON objects and FlexibleScheduleClassesRequestBody with Moshi, covering three
 * string fields and two boolean fields, all of them required. fromJson matches each name against
 * the options table and holds each value in a nullable local. Problems are gathered in an errors
 * set through ClusterCallbackDispatcher, and a single JsonDataException listing all of them is
 * thrown after the object closes. toJson writes the five keys in a fixed order, using the same two
 * delegate adapters.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi JSON adapter for [FlexibleScheduleClassesRequestBody].
 */
class FlexibleScheduleClassesRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleClassesRequestBody>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches 0 to 4
     * in fromJson; reordering or inserting a name shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "event_type",
        "date_start",
        "date_end",
        "incomplete",
        "booking_rules"
    )

    /**
     * This one String adapter is shared by event_type, date_start and date_end.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, kotlin.collections.emptySet(),
        "event_type"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(), "incomplete"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleClassesRequestBody)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleClassesRequestBody? {
      var eventType: String? = null
      var dateStart: String? = null
      var dateEnd: String? = null
      var incomplete: Boolean? = null
      var bookingRules: Boolean? = null

      // Errors are collected rather than thrown at once, so one payload reports every problem.
      // Each _set flag marks a key whose value read as null, which keeps the missing-key check
      // after the loop from reporting that key twice.
      var errors = emptySet<String>()
      var eventType_set = false
      var dateStart_set = false
      var dateEnd_set = false
      var incomplete_set = false
      var booking_rules_false_set = false

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // On a null value, the read error is recorded and the flag is set, and continue skips
            // the assignment so eventType stays null.
            eventType = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("event_type", "event_type", reader, errors)
              eventType_set = true
              continue
            }
          }
          1 -> {
            dateStart = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("date_start", "date_start", reader, errors)
              dateStart_set = true
              continue
            }
          }
          2 -> {
            dateEnd = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("date_end", "date_end", reader, errors)
              dateEnd_set = true
              continue
            }
          }
          3 -> {
            incomplete = booleanAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("incomplete", "incomplete", reader, errors)
              incomplete_set = true
              continue
            }
          }
          4 -> {
            bookingRules = booleanAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("booking_rules", "booking_rules", reader, errors)
              booking_rules_false_set = true
              continue
            }
          }
          -1 -> {
            // Unknown names give -1, and the name is skipped together with its whole value. For
            // example, in {"event_type":"a","x":{}} the x entry is simply dropped.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A key is reported as missing only if it never appeared. A body lacking both date_end and
      // booking_rules adds two parse errors here and then fails with a two-line message.
      if (!eventType_set && eventType == null) {
        errors = ClusterCallbackDispatcher.addJsonParseError("event_type", "event_type", reader, errors)
      }
      if (!dateStart_set && dateStart == null) {
        errors = ClusterCallbackDispatcher.addJsonParseError("date_start", "date_start", reader, errors)
      }
      if (!dateEnd_set && dateEnd == null) {
        errors = ClusterCallbackDispatcher.addJsonParseError("date_end", "date_end", reader, errors)
      }
      if (!incomplete_set && incomplete == null) {
        errors = ClusterCallbackDispatcher.addJsonParseError("incomplete", "incomplete", reader, errors)
      }
      if (!booking_rules_false_set && bookingRules == null) {
        errors = ClusterCallbackDispatcher.addJsonParseError("booking_rules", "booking_rules", reader, errors)
      }
      if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // None of these !! can fail: any field still null either had its flag set along with a read
      // error or got a parse error above, so errors was non-empty and the throw already happened.
      return FlexibleScheduleClassesRequestBody(
          eventType!!,
          dateStart!!,
          dateEnd!!,
          incomplete!!,
          bookingRules!!
      )
    }

    /**
     * Only a non-null body can be written; wrapping the adapter with nullSafe() is the way to emit
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleClassesRequestBody?) {
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("event_type")
      stringAdapter.toJson(writer, value.event_type)

      writer.name("date_start")
      stringAdapter.toJson(writer, value.date_start)

      writer.name("date_end")
      stringAdapter.toJson(writer, value.date_end)

      writer.name("incomplete")
      booleanAdapter.toJson(writer, value.incomplete)

      writer.name("booking_rules")
      booleanAdapter.toJson(writer, value.booking_rules)

      writer.endObject()
    }
  }
