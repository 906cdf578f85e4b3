/*
 * Moshi adapter that reads and writes HabitStreakDayRatiosJsonModel as a JSON object of one
 * boolean and four floats. fromJson walks the object once and matches each name against options.
 * It decodes each value into a nullable local with booleanAdapter or floatAdapter, and it skips
 * unknown names. Null and absent fields are gathered into one errors set, so one JsonDataException
 * lists every problem instead of stopping at the first. toJson writes all five fields under the
 * same names, so its output reads back through fromJson.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class HabitStreakDayRatiosJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HabitStreakDayRatiosJsonModel>() {
    /**
     * The order of names here sets the indexes that selectName returns: 0 is isUpdated and 4 is
     * undoneGoalRatio. These match the when branches in fromJson, so reordering one means
     * reordering the other.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("isUpdated",
            "totalDone", "doneGoalRatio", "totalUndone", "undoneGoalRatio")

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isUpdated")

    /**
     * Shared by all four float fields, for both reading and writing.
     */
    @JvmField
    val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "totalDone")

    override fun fromJson(reader: JsonReader): HabitStreakDayRatiosJsonModel {
        var errors = setOf<String>()
        var isUpdated: Boolean? = null
        var totalDone: Float? = null
        var doneGoalRatio: Float? = null
        var totalUndone: Float? = null
        var undoneGoalRatio: Float? = null
        // Each flag becomes true only when its field was present with a JSON null. That stops the
        // missing-field check after endObject from reporting the same field a second time.
        var isUpdatedSet = false
        var totalDoneSet = false
        var doneGoalRatioSet = false
        var totalUndoneSet = false
        var undoneGoalRatioSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, so that branch calls
            // skipName before skipValue. A repeated name overwrites the earlier value, but an
            // error already recorded for an earlier null stays.
            when (reader.selectName(options)) {
                0 -> {
                    isUpdated = booleanAdapter.fromJson(reader)
                    if (isUpdated == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("isUpdated", "isUpdated", reader, errors)
                        isUpdatedSet = true
                    }
                }
                1 -> {
                    totalDone = floatAdapter.fromJson(reader)
                    if (totalDone == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("totalDone", "totalDone", reader, errors)
                        totalDoneSet = true
                    }
                }
                2 -> {
                    doneGoalRatio = floatAdapter.fromJson(reader)
                    if (doneGoalRatio == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("doneGoalRatio",
                                "doneGoalRatio", reader, errors)
                        doneGoalRatioSet = true
                    }
                }
                3 -> {
                    totalUndone = floatAdapter.fromJson(reader)
                    if (totalUndone == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("totalUndone", "totalUndone", reader, errors)
                        totalUndoneSet = true
                    }
                }
                4 -> {
                    undoneGoalRatio = floatAdapter.fromJson(reader)
                    if (undoneGoalRatio == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("undoneGoalRatio",
                                "undoneGoalRatio", reader, errors)
                        undoneGoalRatioSet = true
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
        // A field that is still null here without its flag set never appeared in the object. For
        // example, {"isUpdated":true} leaves all four float fields to this check and the ones
        // after it.
        if (!isUpdatedSet && isUpdated == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("isUpdated", "isUpdated", reader, errors)
        }
        if (!totalDoneSet && totalDone == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("totalDone", "totalDone", reader, errors)
        }
        if (!doneGoalRatioSet && doneGoalRatio == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("doneGoalRatio", "doneGoalRatio", reader, errors)
        }
        if (!totalUndoneSet && totalUndone == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("totalUndone", "totalUndone", reader, errors)
        }
        if (!undoneGoalRatioSet && undoneGoalRatio == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("undoneGoalRatio", "undoneGoalRatio", reader, errors)
        }
        // The errors are joined with newlines and thrown together, so the caller sees every
        // missing or null field in one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each null field has passed through one of the two helper calls above before the errors
        // check, and the non-null assertions here depend on that.
        return HabitStreakDayRatiosJsonModel(
                isUpdated!!,
                totalDone!!,
                doneGoalRatio!!,
                totalUndone!!,
                undoneGoalRatio!!
        )
    }

    /**
     * Writing needs a non-null value; for nullable use, wrap the adapter with nullSafe as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value: HabitStreakDayRatiosJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("isUpdated")
        booleanAdapter.toJson(writer, value.isUpdated)
        writer.name("totalDone")
        floatAdapter.toJson(writer, value.totalDone)
        writer.name("doneGoalRatio")
        floatAdapter.toJson(writer, value.doneGoalRatio)
        writer.name("totalUndone")
        floatAdapter.toJson(writer, value.totalUndone)
        writer.name("undoneGoalRatio")
        floatAdapter.toJson(writer, value.undoneGoalRatio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitStreakDayRatiosJsonModel)"
}
