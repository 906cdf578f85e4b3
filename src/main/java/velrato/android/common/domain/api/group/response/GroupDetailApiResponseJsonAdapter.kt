/*
 * Reads and writes GroupDetailApiResponse as a JSON object with a single result key. The group is
 * decoded through Moshi's GroupJsonModel adapter, and all other keys are ignored.
 */
package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

class GroupDetailApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupDetailApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableGroupJsonModelAdapter: JsonAdapter<GroupJsonModel?> = moshi.adapter(GroupJsonModel::class.java, emptySet<Annotation>(), "result")

    public override fun fromJson(reader: JsonReader): GroupDetailApiResponse {
        reader.beginObject()
        // A missing result key leaves this null, so the response holds no group instead of
        // failing.
        var result: GroupJsonModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys are dropped together with their values; if result appears twice,
                    // the later value replaces the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableGroupJsonModelAdapter.fromJson(reader)

                }

            }
        }
        reader.endObject()
        return GroupDetailApiResponse(
                result = result
        )
    }

    public override fun toJson(writer: JsonWriter, value: GroupDetailApiResponse?) {
        // Writing a null response throws; the exception message tells callers to wrap the adapter
        // in nullSafe.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        // The result key is written even when the group is null.
        nullableGroupJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GroupDetailApiResponse)"
}
