/*
 * Converts FlexibleScheduleEventJoinWaitingListJsonModel to and from JSON with Moshi in a single
 * pass over the object. Five required keys are read through non-null adapters, each with a flag
 * for explicit nulls; staff_guid goes through a nullable adapter and needs no check. Errors of
 * both kinds are gathered into one set and thrown as a single JsonDataException before
 * construction, so the direct constructor call only sees complete data. toJson writes the six keys
 * back under the same names.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleEventJoinWaitingListJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventJoinWaitingListJsonModel>() {

    /**
     * selectName returns the position in this list, from 0 for day through 5 for staff_guid, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "time_end", "time_start", "booked",
        "reason", "staff_guid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "day")

    /**
     * A JSON null for booked or reason is flagged like the string fields instead of falling back
     * to false or 0.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "booked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "reason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "staff_guid")

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventJoinWaitingListJsonModel)"

    /**
     * No property here has a default, so unlike the instructor adapter there is no mask and no
     * reflective constructor path.
     */
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventJoinWaitingListJsonModel {
        reader.beginObject()
        var day: String? = null
        var time_end: String? = null
        var time_start: String? = null
        var booked: Boolean? = null
        var reason: Int? = null
        var staff_guid: String? = null
        var _flag_day = false
        var _flag_time_end = false
        var _flag_time_start = false
        var _flag_booked = false
        var _flag_reason = false
        // Starts empty and is replaced by the set each helper call returns. Nothing is thrown
        // until the whole object has been consumed, so one response can report several faults.
        var __error: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = stringAdapter.fromJson(reader)
                    if (day == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("day", "day", reader, __error)
                        _flag_day = true
                    }
                }
                1 -> {
                    time_end = stringAdapter.fromJson(reader)
                    if (time_end == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("time_end", "time_end", reader, __error)
                        _flag_time_end = true
                    }
                }
                2 -> {
                    time_start = stringAdapter.fromJson(reader)
                    if (time_start == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("time_start", "time_start", reader, __error)
                        _flag_time_start = true
                    }
                }
                3 -> {
                    booked = booleanAdapter.fromJson(reader)
                    if (booked == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("booked", "booked", reader, __error)
                        _flag_booked = true
                    }
                }
                4 -> {
                    reason = intAdapter.fromJson(reader)
                    if (reason == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("reason", "reason", reader, __error)
                        _flag_reason = true
                    }
                }
                5 -> {
                    // staff_guid is optional: missing, null and present values all pass without
                    // error.
                    staff_guid = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks must come after the loop, because a key is only known to be
        // absent once every name has been seen.
        reader.endObject()
        if (!_flag_day && day == null) __error = ClusterCallbackDispatcher.addMissingProperty("day", "day",
            reader, __error)
        if (!_flag_time_end && time_end == null) __error = ClusterCallbackDispatcher.addMissingProperty("time_end",
            "time_end", reader, __error)
        if (!_flag_time_start && time_start == null) __error = ClusterCallbackDispatcher.addMissingProperty("time_start",
            "time_start", reader, __error)
        if (!_flag_booked && booked == null) __error = ClusterCallbackDispatcher.addMissingProperty("booked",
            "booked", reader, __error)
        // For example,
        // {"day":"Mon","time_end":"10:00","time_start":"09:00","booked":false,"reason":null}
        // reaches this point with _flag_reason set, so reason yields only its unexpected-null
        // message.
        if (!_flag_reason && reason == null) __error = ClusterCallbackDispatcher.addMissingProperty("reason",
            "reason", reader, __error)
        // When the set is empty, execution falls through with every required value non-null, which
        // the !! below depend on.
        if (__error.size != 0) throw JsonDataException(__error.joinToString("\n"))

        val _result = FlexibleScheduleEventJoinWaitingListJsonModel(day!!, time_end!!,
            time_start!!, booked!!, reason!!, staff_guid)

        return _result
    }

    /**
     * Rejects a null model outright. booked and reason are written on every call, while a null
     * staff_guid goes out as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventJoinWaitingListJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("time_end")
        stringAdapter.toJson(writer, value.time_end)
        writer.name("time_start")
        stringAdapter.toJson(writer, value.time_start)
        writer.name("booked")
        booleanAdapter.toJson(writer, value.booked)
        writer.name("reason")
        intAdapter.toJson(writer, value.reason)
        writer.name("staff_guid")
        nullableStringAdapter.toJson(writer, value.staff_guid)
        writer.endObject()
    }
}
