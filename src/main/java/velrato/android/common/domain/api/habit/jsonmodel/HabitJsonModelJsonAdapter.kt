/*
 * Converts JSON objects to HabitJsonModel values and back with Moshi, using ten named properties.
 * fromJson reads the object once, matches each key by its index in the options table, keeps values
 * in nullable locals and skips unknown keys. Problems with required properties are gathered in one
 * string set, both while reading and in a check after reading. If the set is not empty, it is
 * thrown as a single JsonDataException before any model is built. toJson writes the ten properties
 * in a fixed order, and timestamp_end goes through an adapter that accepts null.
 */
package velrato.android.common.domain.api.habit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/**
 * Moshi JSON adapter for [HabitJsonModel]
 */
class HabitJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<HabitJsonModel>() {

    // moshi options
    private val options = JsonReader.Options.of(
            "guid", "habit_type", "preferred_days", "user_id", "daily_goal",
            "enabled", "reminder_enabled", "timestamp_start", "timestamp_end",
            "timestamp_edit"
    )

    /**
     * Each adapter is looked up once, when the adapter is built, and reused on every call. The
     * last argument names a property for Moshi's lookup. This one string adapter serves guid,
     * habit_type and preferred_days alike.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "guid")
    /**
     * Built for the primitive long type and shared by user_id, timestamp_start and timestamp_edit.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "user_id")
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "daily_goal")
    /**
     * Shared by enabled and reminder_enabled.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    /**
     * Uses the boxed Long type, unlike longAdapter, so timestamp_end can be read and written as
     * null. It is the only property with no missing check.
     */
    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "timestamp_end")

    /**
     * Interprets the given [reader] as a JSON definition of a [HabitJsonModel],
     * and returns a [HabitJsonModel]. All problems found are collected and thrown together.
     */
    override fun fromJson(reader: JsonReader): HabitJsonModel {
        // An immutable set that each helper call replaces with the set it returns. Because it is a
        // set, identical messages collapse into one entry.
        var jsonErrors = emptySet<String>()

        // The reader must be positioned at the start of a JSON object. Moshi's beginObject throws
        // on any other token.
        reader.beginObject()

        // parsed values
        var habit_type: String? = null
        var guid: String? = null
        var enabled: Boolean? = null
        var timestamp_end: Long? = null
        var reminder_enabled: Boolean? = null
        var preferred_days: String? = null
        var daily_goal: Float? = null
        var user_id: Long? = null
        var timestamp_start: Long? = null
        var timestamp_edit: Long? = null

        // Each flag records that a null was already reported for that property during reading, so
        // the check after the loop skips it. For example, with "guid": null the read helper runs
        // and the flag becomes true while guid stays null, so no second entry is made later.
        var guidIsMissing = false
        var habit_typeIsMissing = false
        var preferred_daysIsMissing = false
        var user_idIsMissing = false
        var daily_goalIsMissing = false
        var enabledIsMissing = false
        var reminder_enabledIsMissing = false
        var timestamp_startIsMissing = false
        var timestamp_editIsMissing = false

        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 is guid and 9 is timestamp_edit.
            // Any other key gives -1. Reordering the option strings changes which branch each key
            // reaches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so the reader lands on the next
                    // key. Unknown keys are dropped without an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // When the adapter yields null, the run block records an error, sets the flag and
                // returns the local's current value, so parsing goes on to the next key instead of
                // stopping. A repeated key overwrites the earlier value, but an error recorded for
                // an earlier null stays in the set.
                0 -> guid = stringAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("guid", "guid", reader, jsonErrors); guidIsMissing = true; guid }
                1 -> habit_type = stringAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("habit_type", "habit_type", reader, jsonErrors); habit_typeIsMissing = true; habit_type }
                2 -> preferred_days = stringAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("preferred_days", "preferred_days", reader, jsonErrors); preferred_daysIsMissing = true; preferred_days }
                3 -> user_id = longAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("user_id", "user_id", reader, jsonErrors); user_idIsMissing = true; user_id }
                4 -> daily_goal = floatAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("daily_goal", "daily_goal", reader, jsonErrors); daily_goalIsMissing = true; daily_goal }
                5 -> enabled = booleanAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("enabled", "enabled", reader, jsonErrors); enabledIsMissing = true; enabled }
                6 -> reminder_enabled = booleanAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("reminder_enabled", "reminder_enabled", reader, jsonErrors); reminder_enabledIsMissing = true; reminder_enabled }
                7 -> timestamp_start = longAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("timestamp_start", "timestamp_start", reader, jsonErrors); timestamp_startIsMissing = true; timestamp_start }
                // No fallback here: a null or absent timestamp_end stays null and adds no error.
                8 -> timestamp_end = nullableLongAdapter.fromJson(reader)
                9 -> timestamp_edit = longAdapter.fromJson(reader) ?: run { jsonErrors = ClusterCallbackDispatcher.jsonReadMissingRequiredProperty("timestamp_edit", "timestamp_edit", reader, jsonErrors); timestamp_editIsMissing = true; timestamp_edit }
            }
        }

        reader.endObject()

        // validate required fields
        if (!guidIsMissing && guid == null) {
            // This catches keys that never appeared, where the value is null and the flag is
            // false. For example, an object without guid reaches this call. The same pattern
            // follows for each required property, while timestamp_end is never checked.
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("guid", "guid", reader, jsonErrors)
        }
        if (!habit_typeIsMissing && habit_type == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("habit_type", "habit_type", reader, jsonErrors)
        }
        if (!preferred_daysIsMissing && preferred_days == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("preferred_days", "preferred_days", reader, jsonErrors)
        }
        if (!user_idIsMissing && user_id == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("user_id", "user_id", reader, jsonErrors)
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
        if (!timestamp_editIsMissing && timestamp_edit == null) {
            jsonErrors = ClusterCallbackDispatcher.jsonParseMissingRequiredProperty("timestamp_edit", "timestamp_edit", reader, jsonErrors)
        }

        // Errors from both phases are thrown together, one per line, so the caller sees every
        // problem at once and no model is built.
        if(jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString("\n"))
        }

        // The !! assertions rely on the checks above having put an entry in jsonErrors for every
        // required local that is still null. timestamp_end passes through as null when it was
        // absent.
        return HabitJsonModel(
                guid = guid!!,
                habit_type = habit_type!!,
                preferred_days = preferred_days!!,
                user_id = user_id!!,
                daily_goal = daily_goal!!,
                enabled = enabled!!,
                reminder_enabled = reminder_enabled!!,
                timestamp_start = timestamp_start!!,
                timestamp_end = timestamp_end,
                timestamp_edit = timestamp_edit!!
        )
    }

    /**
     * Encodes the given [value] into the given [writer].
     */
    override fun toJson(writer: JsonWriter, value: HabitJsonModel?) {
        // A null value is rejected rather than written as JSON null. As the message says, callers
        // that need null output must wrap the adapter with nullSafe.
        if (value == null)
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options. fromJson matches keys by name, so input
        // order does not matter when reading.
        writer.beginObject()

        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)

        writer.name("habit_type")
        stringAdapter.toJson(writer, value.habit_type)

        writer.name("preferred_days")
        stringAdapter.toJson(writer, value.preferred_days)

        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)

        writer.name("daily_goal")
        floatAdapter.toJson(writer, value.daily_goal)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("reminder_enabled")
        booleanAdapter.toJson(writer, value.reminder_enabled)

        writer.name("timestamp_start")
        longAdapter.toJson(writer, value.timestamp_start)

        writer.name("timestamp_end")
        // The boxed adapter is needed here because timestamp_end may be null.
        nullableLongAdapter.toJson(writer, value.timestamp_end)

        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)

        writer.endObject()
    }

    /**
     * This label is what appears when the adapter itself is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitJsonModel)"
    }
}
