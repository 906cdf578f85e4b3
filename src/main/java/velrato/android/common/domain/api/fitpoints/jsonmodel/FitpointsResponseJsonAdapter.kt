/*
 * Converts FitpointsResponse to and from JSON with the keys error, message and data. Every field
 * is nullable, so reading never gathers errors. A missing key leaves its local at null, and an
 * explicit null is stored as null. Unknown keys are skipped, and writing emits all three names in
 * a fixed order.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FitpointsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FitpointsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "data")

    /**
     * One adapter serves both error and message; its String? type lets it hand back null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "error")

    private val nullableFitpointsDataAdapter: JsonAdapter<FitpointsData?> =
        moshi.adapter(FitpointsData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): FitpointsResponse {
        reader.beginObject()
        var error: String? = null
        var message: String? = null
        var data: FitpointsData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps only its last value.
                2 -> data = nullableFitpointsDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FitpointsResponse(
            error = error,
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: FitpointsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null value keeps its name in the output follows the writer's serializeNulls
        // setting.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableFitpointsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder(43)
        stringBuilder.append("GeneratedJsonAdapter(").append("FitpointsResponse")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
