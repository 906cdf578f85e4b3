/*
 * Maps a JSON object with the five fields of HabitUserDataJsonModel to and from that class through
 * Moshi, handing each field's value to its own adapter built once in the constructor. fromJson
 * matches each key to a branch by index, reports null values and absent fields through
 * ClusterCallbackDispatcher helpers, and uses the set each helper returns as the new
 * missingProperty. If that set is not empty after the object ends, fromJson throws one
 * JsonDataException listing all its entries, so one parse reports every problem at once. toJson
 * writes all five fields in a fixed order and rejects a null top-level value.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

internal class HabitUserDataJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HabitUserDataJsonModel>() {
    /**
     * The order of these names sets the indices that selectName returns, and the when branches 0
     * to 4 in fromJson depend on it, so adding or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("habitType",
            "timestampUpdated", "dayDataJsonModel", "weekDataJsonModel",
            "streakDataJsonModel")

    private val habitTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "habitType")

    private val timestampUpdatedAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "timestampUpdated")

    private val dayDataJsonModelAdapter: JsonAdapter<HabitStreakDayDataJsonModel> =
            moshi.adapter(HabitStreakDayDataJsonModel::class.java, emptySet(), "dayDataJsonModel")

    private val weekDataJsonModelAdapter: JsonAdapter<HabitStreakWeekDataJsonModel> =
            moshi.adapter(HabitStreakWeekDataJsonModel::class.java, emptySet(), "weekDataJsonModel")

    private val streakDataJsonModelAdapter: JsonAdapter<HabitStreakDataJsonModel> =
            moshi.adapter(HabitStreakDataJsonModel::class.java, emptySet(), "streakDataJsonModel")

    /**
     * Always returns "GeneratedJsonAdapter(HabitUserDataJsonModel)"; the initial capacity only
     * sizes the builder, which grows if the text is longer.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HabitUserDataJsonModel").append(')') }

    override fun fromJson(reader: JsonReader): HabitUserDataJsonModel {
        var habitType: String? = null
        var timestampUpdated: Long? = null
        var dayDataJsonModel: HabitStreakDayDataJsonModel? = null
        var weekDataJsonModel: HabitStreakWeekDataJsonModel? = null
        var streakDataJsonModel: HabitStreakDataJsonModel? = null
        var missingProperty: Set<String> = emptySet()
        // The seen flags mark a field that was present but decoded to null, so the checks after
        // the loop do not report that field a second time as absent.
        var seenHabitType: Boolean = false
        var seenTimestampUpdated: Boolean = false
        var seenDayDataJsonModel: Boolean = false
        var seenWeekDataJsonModel: Boolean = false
        var seenStreakDataJsonModel: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext and
                    // selectName would read the unknown value as if it were a key.
                    reader.skipValue()
                }
                0 -> {
                    // If a key is repeated, the later value replaces the earlier one; a later null
                    // still reports an error and sets the seen flag, even though the field keeps
                    // the earlier value.
                    val _value: String? = habitTypeAdapter.fromJson(reader)
                    if (_value  == null) {
                        missingProperty =
                            ClusterCallbackDispatcher.addJsonReadError("habitType", "habitType",
                                reader, missingProperty)
                        seenHabitType = true
                    } else {
                        habitType = _value
                    }
                }
                1 -> {
                    val _value: Long? = timestampUpdatedAdapter.fromJson(reader)
                    if (_value  == null) {
                        missingProperty =
                            ClusterCallbackDispatcher.addJsonReadError("timestampUpdated",
                                "timestampUpdated", reader, missingProperty)
                        seenTimestampUpdated = true
                    } else {
                        timestampUpdated = _value
                    }
                }
                2 -> {
                    val _value: HabitStreakDayDataJsonModel? = dayDataJsonModelAdapter.fromJson(reader)
                    if (_value  == null) {
                        missingProperty =
                            ClusterCallbackDispatcher.addJsonReadError("dayDataJsonModel", "dayDataJsonModel", reader,
                            missingProperty)
                        seenDayDataJsonModel = true
                    } else {
                        dayDataJsonModel = _value
                    }
                }
                3 -> {
                    val _value: HabitStreakWeekDataJsonModel? = weekDataJsonModelAdapter.fromJson(reader)
                    if (_value  == null) {
                        missingProperty =
                            ClusterCallbackDispatcher.addJsonReadError("weekDataJsonModel", "weekDataJsonModel", reader,
                            missingProperty)
                        seenWeekDataJsonModel = true
                    } else {
                        weekDataJsonModel = _value
                    }
                }
                4 -> {
                    val _value: HabitStreakDataJsonModel? = streakDataJsonModelAdapter.fromJson(reader)
                    if (_value  == null) {
                        missingProperty =
                            ClusterCallbackDispatcher.addJsonReadError("streakDataJsonModel", "streakDataJsonModel", reader,
                            missingProperty)
                        seenStreakDataJsonModel = true
                    } else {
                        streakDataJsonModel = _value
                    }
                }
            }
        }
        // endObject runs before the checks, so an object that is not properly closed fails here
        // before any missing field is reported.
        reader.endObject()
        // This check reports only a field whose key never appeared; a key that appeared with a
        // null value was already reported in the loop and set seenHabitType.
        if (!seenHabitType && habitType == null) {
            missingProperty = ClusterCallbackDispatcher.addJsonParseError("habitType",
                "habitType", reader, missingProperty)
        }
        if (!seenTimestampUpdated && timestampUpdated == null) {
            missingProperty = ClusterCallbackDispatcher.addJsonParseError("timestampUpdated",
                "timestampUpdated", reader, missingProperty)
        }
        if (!seenDayDataJsonModel && dayDataJsonModel == null) {
            missingProperty = ClusterCallbackDispatcher.addJsonParseError("dayDataJsonModel",
                "dayDataJsonModel", reader, missingProperty)
        }
        if (!seenWeekDataJsonModel && weekDataJsonModel == null) {
            missingProperty = ClusterCallbackDispatcher.addJsonParseError("weekDataJsonModel",
                "weekDataJsonModel", reader, missingProperty)
        }
        if (!seenStreakDataJsonModel && streakDataJsonModel == null) {
            missingProperty = ClusterCallbackDispatcher.addJsonParseError("streakDataJsonModel",
                "streakDataJsonModel", reader, missingProperty)
        }
        // Each problem found is joined on its own line, so for example two absent keys give a
        // two-line message.
        if (missingProperty.size > 0) {
            throw JsonDataException(missingProperty.joinToString(
                        "\n"))
        }
        // The non-null assertions rely on the checks above having run for every field that is
        // still null at this point.
        return HabitUserDataJsonModel(
            habitType = habitType!!,
            timestampUpdated = timestampUpdated!!,
            dayDataJsonModel = dayDataJsonModel!!,
            weekDataJsonModel = weekDataJsonModel!!,
            streakDataJsonModel = streakDataJsonModel!!
        )
    }

    /**
     * A null value throws rather than writing JSON null; callers that need nulls must wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: HabitUserDataJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("habitType")
        habitTypeAdapter.toJson(writer, value.habitType)
        writer.name("timestampUpdated")
        timestampUpdatedAdapter.toJson(writer, value.timestampUpdated)
        writer.name("dayDataJsonModel")
        dayDataJsonModelAdapter.toJson(writer, value.dayDataJsonModel)
        writer.name("weekDataJsonModel")
        weekDataJsonModelAdapter.toJson(writer, value.weekDataJsonModel)
        writer.name("streakDataJsonModel")
        streakDataJsonModelAdapter.toJson(writer, value.streakDataJsonModel)
        writer.endObject()
    }
}
