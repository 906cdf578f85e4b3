/*
 * Reads and writes WelriNexGetResponse as a JSON object whose "result" key holds an array of
 * WelriNexJsonModel, decoded by a Moshi adapter for that list type. Unlike the detail adapter,
 * fromJson reports no errors of its own: a missing key and a null value both leave result null.
 * toJson rejects a null response but still writes the result key.
 */
package velrato.android.coaching.domain.api.welrinex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.coaching.domain.api.welrinex.jsonmodel.WelriNexJsonModel

class WelriNexGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelriNexGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * A parameterized type is built because List::class.java alone would lose the element type.
     */
    private val listOfWelriNexJsonModelAdapter: JsonAdapter<List<WelriNexJsonModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WelriNexJsonModel::class.java), emptySet(), "result")

    /**
     * The return type is non-null, so a JSON null here is not turned into a null response.
     */
    override fun fromJson(reader: JsonReader): WelriNexGetResponse {
        var result: List<WelriNexJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> {
                    // result
                    result = listOfWelriNexJsonModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WelriNexGetResponse(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: WelriNexGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfWelriNexJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelriNexGetResponse)"
}
