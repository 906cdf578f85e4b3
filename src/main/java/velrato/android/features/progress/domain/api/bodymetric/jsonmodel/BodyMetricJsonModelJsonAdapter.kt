/*
 * Converts BodyMetricJsonModel to and from JSON with Moshi streaming calls, matching keys through
 * a fixed options table whose indexes pick the branch in fromJson. fromJson gathers the problems
 * for every field into one set and throws a single JsonDataException at the end, so a payload with
 * several bad fields reports all of them. A key present with a null value goes through
 * ClusterCallbackDispatcher.JsonReadError, and a required key never seen goes through
 * JsonParseError; both return the updated set. toJson writes all eight keys in the same fixed
 * order.
 */
package velrato.android.features.progress.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class BodyMetricJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyMetricJsonModel>() {
    /**
     * selectName returns the position of a key in this list, 0 to 7, and the when branches in
     * fromJson are numbered to match, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "type", "value",
        "unit", "timestamp", "deleted", "timestamp_edit")

    /**
     * One adapter per value type serves several fields; this one reads and writes id, user_id,
     * timestamp and timestamp_edit.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * Shared by type and unit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deleted")

    override fun toString(): String = "GeneratedJsonAdapter(BodyMetricJsonModel)"

    override fun fromJson(reader: JsonReader): BodyMetricJsonModel {
        // A null local means the key has not been read yet. unit starts at its empty default, so
        // leaving it out of the JSON is not an error.
        var id: Long? = null
        var user_id: Long? = null
        var type: String? = null
        var value: Float? = null
        var unit: String = ""
        var timestamp: Long? = null
        var deleted: Int? = null
        var timestamp_edit: Long? = null

        var errors: Set<String> = emptySet()

        // Set when a key was present but its value came back null, so the missing-key checks after
        // the loop do not report that field twice.
        var hasError_id = false
        var hasError_user_id = false
        var hasError_type = false
        var hasError_value = false
        var hasError_timestamp = false
        var hasError_deleted = false
        var hasError_timestamp_edit = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its branch runs again, and a later non-null value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options. Skipping its name and then its value moves the
                    // reader to the next key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("id","id", reader, errors)
                        hasError_id = true
                    }
                    else
                    id = result
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("user_id","user_id", reader, errors)
                        hasError_user_id = true
                    }
                    else
                    user_id = result
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("type","type", reader, errors)
                        hasError_type = true
                    }
                    else
                    type = result
                }
                3 -> {
                    val result = floatAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("value_","value", reader, errors)
                        hasError_value = true
                    }
                    else
                    value = result
                }
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    // unit has no error flag because it is optional and never takes part in the
                    // missing-key checks, though an explicit null is still reported.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("unit","unit", reader, errors)
                    }
                    else
                    unit = result
                }
                5 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("timestamp","timestamp", reader, errors)
                        hasError_timestamp = true
                    }
                    else
                    timestamp = result
                }
                6 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("deleted","deleted", reader, errors)
                        hasError_deleted = true
                    }
                    else
                    deleted = result
                }
                7 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.JsonReadError("timestamp_edit","timestamp_edit", reader, errors)
                        hasError_timestamp_edit = true
                    }
                    else
                    timestamp_edit = result
                }
            }
        }
        reader.endObject()

        // Any required field that is still null and not already flagged is reported as missing.
        // Example: {"id":1,"unit":"kg"} reports the six keys user_id, type, value, timestamp,
        // deleted and timestamp_edit.
        if (!hasError_id && id == null) errors = ClusterCallbackDispatcher.JsonParseError("id","id", reader, errors)
        if (!hasError_user_id && user_id == null) errors = ClusterCallbackDispatcher.JsonParseError("user_id","user_id", reader, errors)
        if (!hasError_type && type == null) errors = ClusterCallbackDispatcher.JsonParseError("type","type", reader, errors)
        if (!hasError_value && value == null) errors = ClusterCallbackDispatcher.JsonParseError("value_","value", reader, errors)
        if (!hasError_timestamp && timestamp == null) errors = ClusterCallbackDispatcher.JsonParseError("timestamp","timestamp", reader, errors)
        if (!hasError_deleted && deleted == null) errors = ClusterCallbackDispatcher.JsonParseError("deleted","deleted", reader, errors)
        if (!hasError_timestamp_edit && timestamp_edit == null) errors = ClusterCallbackDispatcher.JsonParseError("timestamp_edit","timestamp_edit", reader, errors)

        // Every message collected above ends up in one exception, joined one per line.
        if(errors.isNotEmpty())
        {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! assertions count on the error checks above having thrown for any required field
        // that is still null.
        return BodyMetricJsonModel(
            id = id!!,
            user_id = user_id!!,
            type = type!!,
            value = value!!,
            unit = unit,
            timestamp = timestamp!!,
            deleted = deleted!!,
            timestamp_edit = timestamp_edit!!
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BodyMetricJsonModel?): Unit {
        // A null model is rejected instead of being written as JSON null; the message points
        // callers to nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // unit is written even when empty, so every output object carries all eight keys.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }
}
