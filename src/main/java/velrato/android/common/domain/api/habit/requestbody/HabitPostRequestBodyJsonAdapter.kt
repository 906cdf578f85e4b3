/*
 * Converts JSON objects to HabitPostRequestBody values and back with Moshi, using seven properties
 * that are all required. None of them may be null. enabled and reminder_enabled are carried as
 * integers rather than booleans. fromJson reads each key into a nullable local, collects every
 * problem into one set and throws them together before building the body. toJson writes all seven
 * properties in a fixed order.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/**
 * Moshi JSON adapter for [HabitPostRequestBody]
 */
class HabitPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<HabitPostRequestBody>() {

    /**
     * Each string's position is the branch number used in fromJson: habit_type is 0 and
     * timestamp_end is 6.
     */
    private val options = JsonReader.Options.of(
            "habit_type", "preferred_days", "daily_goal", "enabled",
            "reminder_enabled", "timestamp_start", "timestamp_end"
    )

    /**
     * Shared by habit_type and preferred_days. The last argument names a property for Moshi's
     * lookup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "habit_type")
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "daily_goal")
    /**
     * Primitive int adapter shared by enabled and reminder_enabled.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "enabled")
    /**
     * Shared by timestamp_start and timestamp_end, so unlike HabitJsonModel, timestamp_end here
     * cannot be null.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "timestamp_start")

    override fun fromJson(reader: JsonReader): HabitPostRequestBody {
        // Each helper call replaces this immutable set with the set it returns. Duplicate messages
        // collapse into one entry.
        var jsonErrors = emptySet<String>()

        reader.beginObject()

        var daily_goal: Float? = null
        var habit_type: String? = null
        var preferred_days: String? = null
        var enabled: Int? = null
        var reminder_enabled: Int? = null
        var timestamp_start: Long? = null
        var timestamp_end: Long? = null

        // A true flag means a null for that property was already reported while reading, so the
        // check after the loop does not report it again.
        var habit_typeIsMissing = false
        var preferred_daysIsMissing = false
        var daily_goalIsMissing = false
        var enabledIsMissing = false
        var reminder_enabledIsMissing = false
        var timestamp_startIsMissing = false
        var timestamp_endIsMissing = false

        while (reader.hasNext()) {
            // Unknown keys give -1. Reordering options would send keys to the wrong branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both consumed so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // On a null result, the run block records the error, sets the flag and returns the
                // still-null local, so reading continues and later problems are also collected. A
                // repeated key simply overwrites the earlier value.
                0 -> habit_type = stringAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("habit_type", "habit_type", reader, jsonErrors); habit_typeIsMissing = true; habit_type }
                1 -> preferred_days = stringAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("preferred_days", "preferred_days", reader, jsonErrors); preferred_daysIsMissing = true; preferred_days }
                2 -> daily_goal = floatAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("daily_goal", "daily_goal", reader, jsonErrors); daily_goalIsMissing = true; daily_goal }
                3 -> enabled = intAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("enabled", "enabled", reader, jsonErrors); enabledIsMissing = true; enabled }
                4 -> reminder_enabled = intAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("reminder_enabled", "reminder_enabled", reader, jsonErrors); reminder_enabledIsMissing = true; reminder_enabled }
                5 -> timestamp_start = longAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("timestamp_start", "timestamp_start", reader, jsonErrors); timestamp_startIsMissing = true; timestamp_start }
                // timestamp_end is handled like the other required properties here, so a null
                // records an error.
                6 -> timestamp_end = longAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("timestamp_end", "timestamp_end", reader, jsonErrors); timestamp_endIsMissing = true; timestamp_end }
            }
        }

        // The reader must be at the end of this object. Moshi's endObject throws otherwise.
        reader.endObject()

        // validate required fields
        if (!habit_typeIsMissing && habit_type == null) {
            // This covers a key that never appeared, where the value is null and the flag is
            // false. For example, a body with only habit_type leaves six properties to be reported
            // by these checks.
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("habit_type", "habit_type", reader, jsonErrors)
        }
        if (!preferred_daysIsMissing && preferred_days == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("preferred_days", "preferred_days", reader, jsonErrors)
        }
        if (!daily_goalIsMissing && daily_goal == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("daily_goal", "daily_goal", reader, jsonErrors)
        }
        if (!enabledIsMissing && enabled == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("enabled", "enabled", reader, jsonErrors)
        }
        if (!reminder_enabledIsMissing && reminder_enabled == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("reminder_enabled", "reminder_enabled", reader, jsonErrors)
        }
        if (!timestamp_startIsMissing && timestamp_start == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("timestamp_start", "timestamp_start", reader, jsonErrors)
        }
        if (!timestamp_endIsMissing && timestamp_end == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("timestamp_end", "timestamp_end", reader, jsonErrors)
        }

        // All collected messages are joined with newlines into one exception, and no body is
        // built.
        if(jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString("\n"))
        }

        // The !! assertions depend on the checks above having recorded an error for every local
        // that is still null.
        return HabitPostRequestBody(
                habit_type = habit_type!!,
                preferred_days = preferred_days!!,
                daily_goal = daily_goal!!,
                enabled = enabled!!,
                reminder_enabled = reminder_enabled!!,
                timestamp_start = timestamp_start!!,
                timestamp_end = timestamp_end!!
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitPostRequestBody?) {
        // A null body is rejected instead of being written as JSON null. The message points
        // callers to nullSafe.
        if (value == null)
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // All seven keys are always written, in the options order.
        writer.beginObject()

        writer.name("habit_type")
        stringAdapter.toJson(writer, value.habit_type)

        writer.name("preferred_days")
        stringAdapter.toJson(writer, value.preferred_days)

        writer.name("daily_goal")
        floatAdapter.toJson(writer, value.daily_goal)

        writer.name("enabled")
        intAdapter.toJson(writer, value.enabled)

        writer.name("reminder_enabled")
        intAdapter.toJson(writer, value.reminder_enabled)

        writer.name("timestamp_start")
        longAdapter.toJson(writer, value.timestamp_start)

        writer.name("timestamp_end")
        longAdapter.toJson(writer, value.timestamp_end)

        writer.endObject()
    }

    /**
     * This label is shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitPostRequestBody)"
    }
}
