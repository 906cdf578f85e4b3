/*
 * Reads and writes the two-string JSON object of ActivityPutBatchErrorJsonModel with Moshi.
 * fromJson walks the object's keys once and matches each against options. It stores each value in
 * a local and clears one bit of mask0 for each key it sees, and the final mask decides which
 * constructor arguments to pass. toJson writes both keys in a fixed order, client_id then error.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * [com.squareup.moshi.JsonAdapter] for [ActivityPutBatchErrorJsonModel].
 */
class ActivityPutBatchErrorJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutBatchErrorJsonModel>() {
    /**
     * Index 0 is client_id and 1 is error, matching the when branches below; selectName returns -1
     * for any other key, and that key and its value are skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("client_id", "error")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "client_id")

    override fun fromJson(reader: JsonReader): ActivityPutBatchErrorJsonModel? {
        reader.beginObject()
        // All bits start set; bit 0 clears when client_id is seen and bit 1 when error is. Both
        // seen gives -4, only client_id gives -2 and only error gives -3.
        var mask0 = -1
        var client_id: String? = null
        var error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and kept here with no null check, unlike the list
                    // and long fields in the other adapters.
                    client_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    error = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON keep their constructor defaults.
        return when (mask0) {
            -4 -> ActivityPutBatchErrorJsonModel(client_id, error)
            -2 -> ActivityPutBatchErrorJsonModel(client_id = client_id)
            -3 -> ActivityPutBatchErrorJsonModel(error = error)
            else -> ActivityPutBatchErrorJsonModel()
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityPutBatchErrorJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityPutBatchErrorJsonModel)"
    }
}
