/*
 * Converts HabitStreakDayDataJsonModel to and from a JSON object with a single required dayData
 * key. Reading skips unknown keys and decodes dayData through a map adapter. A present-but-null
 * value or a missing key is collected as an error, and one JsonDataException is thrown if any
 * occurred. Writing emits just the dayData key and rejects a null model.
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

internal class HabitStreakDayDataJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HabitStreakDayDataJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "dayData",
    )

    /**
     * Keys use the boxed Integer type because map type arguments must be objects; values go
     * through whatever adapter Moshi provides for HabitStreakDayRatiosJsonModel.
     */
    private val dayDataAdapter: JsonAdapter<Map<Int, HabitStreakDayRatiosJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Int::class.javaObjectType,
                HabitStreakDayRatiosJsonModel::class.java,
            ),
            emptySet(),
            "dayData",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitStreakDayDataJsonModel)"
    }

    override fun fromJson(reader: JsonReader): HabitStreakDayDataJsonModel {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var dayDataIsSet = false
        var dayData: Map<Int, HabitStreakDayRatiosJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty JSON object for dayData decodes to an empty map, which is not null
                    // and so passes.
                    dayData = dayDataAdapter.fromJson(reader)
                    if (dayData == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("dayData", "dayData", reader, errors)
                        // The flag marks the null as already reported, so the missing-key check
                        // below skips it.
                        dayDataIsSet = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: input {} or {"other": 1} leaves dayData null with the flag false, giving one
        // parse error and a thrown exception.
        if (dayData == null && !dayDataIsSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("dayData", "dayData", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching the constructor means dayData is non-null, which the !! relies on.
        return HabitStreakDayDataJsonModel(
            dayData = dayData!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitStreakDayDataJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dayData")
        dayDataAdapter.toJson(writer, value.dayData)
        writer.endObject()
    }
}
