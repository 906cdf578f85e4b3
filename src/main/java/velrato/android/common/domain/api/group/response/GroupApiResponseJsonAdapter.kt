/*
 * Reads and writes GroupApiResponse as a JSON object with a single result key. The list is decoded
 * through Moshi's adapter for List of GroupJsonModel, and every other key is skipped.
 */
package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

class GroupApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<GroupJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupJsonModel::class.java), emptySet<Annotation>(), "result")

    public override fun fromJson(reader: JsonReader): GroupApiResponse {
        reader.beginObject()
        // If the result key never appears, the response is built with a null result rather than an
        // error.
        var result: List<GroupJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; if result appears more
                    // than once, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableListOfNullableEAdapter.fromJson(reader)

                }

            }
        }
        reader.endObject()
        return GroupApiResponse(
                result = result
        )
    }

    public override fun toJson(writer: JsonWriter, value: GroupApiResponse?) {
        // A null response throws instead of writing JSON null; wrap the adapter in nullSafe to
        // allow it.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        // The result key is always written, whatever the list holds.
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GroupApiResponse)"
}
