/*
 * Moshi adapter for HabitStreakWeekDataJsonModel, a JSON object with a single map field, weekData.
 * fromJson reads that field through mapOfIntegerFloatAdapter and skips unknown names. It throws
 * one JsonDataException if weekData is null or absent. toJson writes the map back under the same
 * name.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class HabitStreakWeekDataJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HabitStreakWeekDataJsonModel>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("weekData")

    /**
     * The map type is built from the boxed Integer and Float classes because generic type
     * arguments cannot be primitives. JSON object names are strings, so turning them into Int keys
     * is left to the map adapter that moshi resolves.
     */
    @JvmField
    val mapOfIntegerFloatAdapter: JsonAdapter<Map<Int, Float>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
            Float::class.javaObjectType), emptySet(), "weekData")

    override fun fromJson(reader: JsonReader): HabitStreakWeekDataJsonModel {
        var errors = setOf<String>()
        var weekData: Map<Int, Float>? = null
        var weekDataSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weekData = mapOfIntegerFloatAdapter.fromJson(reader)
                    // A weekData that is present but null records a read error and sets the flag.
                    // The flag keeps the absent-field check below from adding a second message.
                    if (weekData == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("weekData", "weekData", reader, errors)
                        weekDataSet = true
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
        // Reached when the object had no weekData name at all, for example {}.
        if (!weekDataSet && weekData == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("weekData", "weekData", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return HabitStreakWeekDataJsonModel(
                weekData!!
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitStreakWeekDataJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("weekData")
        mapOfIntegerFloatAdapter.toJson(writer, value.weekData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitStreakWeekDataJsonModel)"
}
