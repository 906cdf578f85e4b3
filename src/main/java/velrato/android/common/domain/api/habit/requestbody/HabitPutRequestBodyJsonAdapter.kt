/*
 * Converts HabitPutRequestBody to and from a JSON object with Moshi, using one shared adapter per
 * value type. Reading walks the object key by key, matches names through the options table, skips
 * unknown keys, and keeps every value nullable until the end. Each null read or missing key goes
 * through a helper that returns the updated error set. Once the object is closed, a non-empty set
 * is thrown as one JsonDataException. Writing emits all seven keys in the same order as the
 * options table.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class HabitPutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<HabitPutRequestBody>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here fixes the
     * branch numbers 0 to 6 in fromJson; reordering it means renumbering those branches.
     */
    private val options = JsonReader.Options.of("enabled", "reminder_enabled", "timestamp_start", "timestamp_edit", "timestamp_end", "preferred_days", "daily_goal")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * Shared by timestamp_start, timestamp_edit and timestamp_end; the name argument only labels
     * this lookup and does not tie the adapter to that one field.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "timestamp_start")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "preferred_days")
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "daily_goal")

    override fun fromJson(reader: JsonReader): HabitPutRequestBody {
        // Starts empty and is replaced by the set each helper call returns, so one pass can
        // collect problems from several fields before anything is thrown.
        var errors = emptySet<Any>()
        reader.beginObject()
        var enabled: Int? = null
        var reminder_enabled: Int? = null
        var timestamp_start: Long? = null
        var timestamp_edit: Long? = null
        var timestamp_end: Long? = null
        var preferred_days: String? = null
        var daily_goal: Float? = null
        // A flag turns true when a key was present but read as null, so the missing-key check
        // after the loop skips that field instead of reporting it twice.
        var enabledReported = false
        var reminder_enabledReported = false
        var timestamp_startReported = false
        var timestamp_editReported = false
        var timestamp_endReported = false
        var preferred_daysReported = false
        var daily_goalReported = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped before the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but a flag set by an earlier
                    // null copy stays true, so the missing-key check still skips this field.
                    enabled = intAdapter.fromJson(reader)
                    if (enabled == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("enabled", "enabled", reader, errors)
                        enabledReported = true
                    }
                }
                1 -> {
                    reminder_enabled = intAdapter.fromJson(reader)
                    if (reminder_enabled == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("reminder_enabled", "reminder_enabled", reader, errors)
                        reminder_enabledReported = true
                    }
                }
                2 -> {
                    timestamp_start = longAdapter.fromJson(reader)
                    if (timestamp_start == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_start", "timestamp_start", reader, errors)
                        timestamp_startReported = true
                    }
                }
                3 -> {
                    timestamp_edit = longAdapter.fromJson(reader)
                    if (timestamp_edit == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader, errors)
                        timestamp_editReported = true
                    }
                }
                4 -> {
                    timestamp_end = longAdapter.fromJson(reader)
                    if (timestamp_end == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_end", "timestamp_end", reader, errors)
                        timestamp_endReported = true
                    }
                }
                5 -> {
                    preferred_days = stringAdapter.fromJson(reader)
                    if (preferred_days == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("preferred_days", "preferred_days", reader, errors)
                        preferred_daysReported = true
                    }
                }
                6 -> {
                    daily_goal = floatAdapter.fromJson(reader)
                    if (daily_goal == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("daily_goal", "daily_goal", reader, errors)
                        daily_goalReported = true
                    }
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so only keys absent from the whole object reach it; for
        // example, a body lacking daily_goal arrives here with daily_goal still null and its flag
        // unset.
        if (!enabledReported && (enabled == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("enabled", "enabled", reader, errors)
        }
        if (!reminder_enabledReported && (reminder_enabled == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("reminder_enabled", "reminder_enabled", reader, errors)
        }
        if (!timestamp_startReported && (timestamp_start == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_start", "timestamp_start", reader, errors)
        }
        if (!timestamp_editReported && (timestamp_edit == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader, errors)
        }
        if (!timestamp_endReported && (timestamp_end == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_end", "timestamp_end", reader, errors)
        }
        if (!preferred_daysReported && (preferred_days == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("preferred_days", "preferred_days", reader, errors)
        }
        if (!daily_goalReported && (daily_goal == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("daily_goal", "daily_goal", reader, errors)
        }
        // With both enabled and daily_goal missing, both helper results end up in the set and are
        // joined with a newline into a single exception message.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The assertions rely on every null field having added an entry to errors above, which
        // would have thrown before this line.
        return HabitPutRequestBody(enabled!!, reminder_enabled!!, timestamp_start!!, timestamp_edit!!, timestamp_end!!, preferred_days!!, daily_goal!!)
    }

    /**
     * A null value is refused outright; callers needing nullable output wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: HabitPutRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is non-null, so all seven keys are always written, in options order, and
        // the output can be read back by fromJson.
        writer.beginObject()
        writer.name("enabled")
        intAdapter.toJson(writer, value.enabled)
        writer.name("reminder_enabled")
        intAdapter.toJson(writer, value.reminder_enabled)
        writer.name("timestamp_start")
        longAdapter.toJson(writer, value.timestamp_start)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.name("timestamp_end")
        longAdapter.toJson(writer, value.timestamp_end)
        writer.name("preferred_days")
        stringAdapter.toJson(writer, value.preferred_days)
        writer.name("daily_goal")
        floatAdapter.toJson(writer, value.daily_goal)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitPutRequestBody)"
}
