/*
 * Converts BodyMetricRequestBody to and from a JSON object with the keys user_id, timestamp, type,
 * unit, value and manual, handing each field to a Moshi adapter obtained once at construction.
 * fromJson walks the object and matches keys by their position in options. It keeps a key sent as
 * explicit null apart from a key that never appeared, so each bad required field is reported once.
 * All such errors are thrown together in one JsonDataException. toJson writes the six keys in a
 * fixed order.
 */
package velrato.android.features.progress.domain.api.bodymetric.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class BodyMetricRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricRequestBody>() {
    /**
     * The key order fixes the indices selectName returns, from 0 for user_id to 5 for manual,
     * which the when branches in fromJson depend on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("user_id", "timestamp", "type", "unit", "value", "manual")
    /**
     * Shared by user_id and timestamp.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "user_id")
    /**
     * Shared by type and value; fromJson treats a null result from it as an error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Used only for unit, where a null result is stored as it is.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "manual")

    override fun fromJson(reader: JsonReader): BodyMetricRequestBody? {
        // Every null or missing required property is collected before failing
        var errors: Set<String> = emptySet()
        var userId: Long? = null
        var timestamp: Long? = null
        var type: String? = null
        var unit: String? = null
        var value: String? = null
        var manual: Boolean? = null
        reader.beginObject()
        // These flags mark keys that were present with an explicit null, so the missing-property
        // checks after endObject skip fields already reported.
        var isNullUserId = false
        var isNullTimestamp = false
        var isNullType = false
        var isNullValue = false
        var isNullManual = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    // Recording the error and continuing, rather than throwing, lets later
                    // problems in the same object end up in the same exception.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("user_id", "user_id", reader, errors)
                        isNullUserId = true
                    } else {
                        userId = result
                    }
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("timestamp", "timestamp", reader, errors)
                        isNullTimestamp = true
                    } else {
                        timestamp = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("type", "type", reader, errors)
                        isNullType = true
                    } else {
                        type = result
                    }
                }
                // A null or absent unit is accepted, so unit never produces an error.
                3 -> unit = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("value_", "value", reader, errors)
                        isNullValue = true
                    } else {
                        value = result
                    }
                }
                5 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("manual", "manual", reader, errors)
                        isNullManual = true
                    } else {
                        manual = result
                    }
                }
            }
        }
        reader.endObject()
        // A field counts as missing only if its key never appeared. For {"user_id":null} the flag
        // is set, so this adds no second error for user_id.
        if (!isNullUserId && userId == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("user_id", "user_id", reader, errors)
        }
        if (!isNullTimestamp && timestamp == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("timestamp", "timestamp", reader, errors)
        }
        if (!isNullType && type == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("type", "type", reader, errors)
        }
        if (!isNullValue && value == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("value_", "value", reader, errors)
        }
        if (!isNullManual && manual == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("manual", "manual", reader, errors)
        }
        // For {"user_id":1,"type":null,"extra":2} this throws four newline-joined messages: an
        // unexpected null for type and missing timestamp, value and manual. Throwing here ensures
        // the non-null assertions below cannot fail.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BodyMetricRequestBody(
                userId!!,
                timestamp!!,
                type!!,
                unit,
                value!!,
                manual!!
        )
    }

    override fun toJson(writer: JsonWriter, value: BodyMetricRequestBody?) {
        if (value == null) {
            // This adapter refuses a null body itself; callers that need null must wrap it with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("manual")
        booleanAdapter.toJson(writer, value.manual)
        writer.endObject()
    }

    /**
     * The 38 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("BodyMetricRequestBody")
        append(')')
    }
}
