/*
 * Converts HabitStreakDataJsonModel to and from JSON objects with Moshi. Reading walks the
 * object's keys and matches each against a fixed name list, skipping unknown keys. Values are
 * decoded with adapters that fields of the same type share. All six fields are required: null
 * values and absent keys are both collected into one error set, and a JsonDataException joining
 * those errors with newlines is thrown before any model is built. Writing emits all six fields in
 * a fixed order and refuses a null model.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class HabitStreakDataJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HabitStreakDataJsonModel>() {

    /**
     * Positions here are the indices selectName returns, so they must stay in step with the when
     * branches in fromJson: index 0 is completedIntervals and 5 is currentStreakStart.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "completedIntervals",
        "longestStreak",
        "longestStreakStart",
        "longestStreakEnd",
        "currentStreak",
        "currentStreakStart",
    )

    /**
     * List elements are boxed, so the parameterized type uses the object Integer class rather than
     * the primitive int.
     */
    private val completedIntervalsAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "completedIntervals",
        )

    /**
     * Shared by longestStreak and currentStreak; the name argument is that of the first field
     * using it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "longestStreak",
        )

    /**
     * Shared by the three Long fields: longestStreakStart, longestStreakEnd and
     * currentStreakStart.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "longestStreakStart",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitStreakDataJsonModel)"
    }

    override fun fromJson(reader: JsonReader): HabitStreakDataJsonModel {
        // Failures gather here instead of throwing at once, so one malformed object reports every
        // bad field together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // A flag turns true only when its field was present but decoded to null; that error is
        // already recorded, and the flag keeps the absent-field checks after the loop from
        // reporting the same field twice.
        var completedIntervalsIsSet = false
        var longestStreakIsSet = false
        var longestStreakStartIsSet = false
        var longestStreakEndIsSet = false
        var currentStreakIsSet = false
        var currentStreakStartIsSet = false
        var completedIntervals: List<Int>? = null
        var longestStreak: Int? = null
        var longestStreakStart: Long? = null
        var longestStreakEnd: Long? = null
        var currentStreak: Int? = null
        var currentStreakStart: Long? = null
        // A repeated key overwrites the earlier value; if an earlier copy was null, its error
        // stays in the set, so the read still fails.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a key not in options, so both its name and its value
                    // are consumed to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completedIntervals = completedIntervalsAdapter.fromJson(reader)
                    if (completedIntervals == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("completedIntervals", "completedIntervals", reader, errors)
                        completedIntervalsIsSet = true
                    }
                }
                1 -> {
                    longestStreak = intAdapter.fromJson(reader)
                    if (longestStreak == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("longestStreak", "longestStreak", reader, errors)
                        longestStreakIsSet = true
                    }
                }
                2 -> {
                    longestStreakStart = longAdapter.fromJson(reader)
                    if (longestStreakStart == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("longestStreakStart", "longestStreakStart", reader, errors)
                        longestStreakStartIsSet = true
                    }
                }
                3 -> {
                    longestStreakEnd = longAdapter.fromJson(reader)
                    if (longestStreakEnd == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("longestStreakEnd", "longestStreakEnd", reader, errors)
                        longestStreakEndIsSet = true
                    }
                }
                4 -> {
                    currentStreak = intAdapter.fromJson(reader)
                    if (currentStreak == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("currentStreak", "currentStreak", reader, errors)
                        currentStreakIsSet = true
                    }
                }
                5 -> {
                    currentStreakStart = longAdapter.fromJson(reader)
                    if (currentStreakStart == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("currentStreakStart", "currentStreakStart", reader, errors)
                        currentStreakStartIsSet = true
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys leave the value null and the flag false. Example: {"longestStreak": null}
        // yields a read error for longestStreak, and the five missing keys yield five parse
        // errors, giving six lines in one exception message.
        if (completedIntervals == null && !completedIntervalsIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("completedIntervals", "completedIntervals", reader, errors)
        }
        if (longestStreak == null && !longestStreakIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("longestStreak", "longestStreak", reader, errors)
        }
        if (longestStreakStart == null && !longestStreakStartIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("longestStreakStart", "longestStreakStart", reader, errors)
        }
        if (longestStreakEnd == null && !longestStreakEndIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("longestStreakEnd", "longestStreakEnd", reader, errors)
        }
        if (currentStreak == null && !currentStreakIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("currentStreak", "currentStreak", reader, errors)
        }
        if (currentStreakStart == null && !currentStreakStartIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("currentStreakStart", "currentStreakStart", reader, errors)
        }

        // Throwing here guarantees that every local is non-null below, which the !! operators rely
        // on.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return HabitStreakDataJsonModel(
            completedIntervals = completedIntervals!!,
            longestStreak = longestStreak!!,
            longestStreakStart = longestStreakStart!!,
            longestStreakEnd = longestStreakEnd!!,
            currentStreak = currentStreak!!,
            currentStreakStart = currentStreakStart!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitStreakDataJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, always all six, with no null checks
        // because the model's fields are non-null types.
        writer.beginObject()
        writer.name("completedIntervals")
        completedIntervalsAdapter.toJson(writer, value.completedIntervals)
        writer.name("longestStreak")
        intAdapter.toJson(writer, value.longestStreak)
        writer.name("longestStreakStart")
        longAdapter.toJson(writer, value.longestStreakStart)
        writer.name("longestStreakEnd")
        longAdapter.toJson(writer, value.longestStreakEnd)
        writer.name("currentStreak")
        intAdapter.toJson(writer, value.currentStreak)
        writer.name("currentStreakStart")
        longAdapter.toJson(writer, value.currentStreakStart)
        writer.endObject()
    }
}
