/*
 * Converts FullMessageResponse to and from a JSON object whose only read key is result. The list
 * itself goes to a Moshi adapter for List<FullMessage>. Other keys are skipped, and a missing
 * result raises no error.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FullMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Built from a parameterized List type, so Moshi can resolve the adapter for the FullMessage
     * elements.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<FullMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FullMessage::class.java), emptySet(), "result")
    override fun fromJson(reader: JsonReader): FullMessageResponse? {
        var result: List<FullMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableListOfNullableEAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If result never appeared, the response holds null. For example, {"other":1} gives
        // FullMessageResponse(null).
        return FullMessageResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: FullMessageResponse?) {
        var value = value
        // Writing null requires wrapping the adapter in nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FullMessageResponse)"
}
