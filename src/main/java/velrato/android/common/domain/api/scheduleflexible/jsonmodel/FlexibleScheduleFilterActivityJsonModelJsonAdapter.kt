/*
 * Converts a filter activity between a JSON object and its model, with all four keys activity_id,
 * name, category_guid and color required. fromJson reads keys in any order, skips unknown ones,
 * records a read error for each null value and, after the object closes, a parse error for each
 * key never seen. All errors are thrown together as one JsonDataException; otherwise the regular
 * constructor runs, since no property has a default and no bit mask is needed. toJson writes the
 * four keys in declaration order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleFilterActivityJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleFilterActivityJsonModel>() {
    /**
     * selectName returns the position in this list, 0 to 3, or -1 for any other key, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activity_id", "name",
            "category_guid", "color")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "activity_id")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FlexibleScheduleFilterActivityJsonModel)"

    /**
     * A single String adapter serves name, category_guid and color.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FlexibleScheduleFilterActivityJsonModel? {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var activity_id: Long? = null
        // Each _set flag becomes true only after a null value was read for its key, which keeps
        // the missing-key checks below from adding a second error for the same field.
        var activity_id_set = false
        var name: String? = null
        var name_set = false
        var category_guid: String? = null
        var category_guid_set = false
        var color: String? = null
        var color_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activity_id = longAdapter.fromJson(reader)
                    if (activity_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("activity_id", "activity_id", reader, errors)
                        activity_id_set = true
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                        name_set = true
                    }
                }
                2 -> {
                    category_guid = stringAdapter.fromJson(reader)
                    if (category_guid == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("category_guid", "category_guid", reader,
                                errors)
                        category_guid_set = true
                    }
                }
                3 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("color", "color", reader, errors)
                        color_set = true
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

        // Example: {"activity_id":5,"name":"Yoga"} ends with category_guid and color null and
        // unflagged, so two parse errors are added and the exception message has two lines.
        if (!activity_id_set && activity_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("activity_id", "activity_id", reader, errors)
        }
        if (!name_set && name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
        }
        if (!category_guid_set && category_guid == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("category_guid", "category_guid", reader, errors)
        }
        if (!color_set && color == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("color", "color", reader, errors)
        }
        // Errors are collected rather than thrown one by one, so a single exception names every
        // null or missing key, one per line.
        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Reaching this point means every key was present with a non-null value, so each !! holds.
        return FlexibleScheduleFilterActivityJsonModel(
                activity_id = activity_id!!,
                name = name!!,
                category_guid = category_guid!!,
                color = color!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleFilterActivityJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activity_id")
        longAdapter.toJson(writer, value.activity_id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("category_guid")
        stringAdapter.toJson(writer, value.category_guid)

        writer.name("color")
        stringAdapter.toJson(writer, value.color)

        writer.endObject()
    }
}
