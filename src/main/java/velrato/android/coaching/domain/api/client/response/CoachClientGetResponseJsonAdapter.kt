/*
 * Reads and writes the coach-client page response as JSON, delegating the status and result values
 * to adapters taken from the given Moshi instance. fromJson walks the object once and matches each
 * key by its position in options. It collects messages for a null or absent status and throws them
 * together as one JsonDataException before building the response. toJson writes both fields in a
 * fixed order and rejects a null value.
 */
package velrato.android.coaching.domain.api.client.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel
import velrato.android.networking.api.response.PaginationStatusJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class CoachClientGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachClientGetResponse>() {
    /**
     * The order matters: selectName returns 0 for "status" and 1 for "result", matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "result")
    private val statusAdapter: JsonAdapter<PaginationStatusJsonModel> =
        moshi.adapter(PaginationStatusJsonModel::class.java, emptySet(), "status")
    /**
     * The list type is built as a parameterized MutableList of client models so that Moshi
     * supplies a collection adapter.
     */
    private val resultAdapter: JsonAdapter<List<CoachClientJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CoachClientJsonModel::class.java
            ), emptySet(), "result"
        )

    override fun fromJson(reader: JsonReader): CoachClientGetResponse {
        var status: PaginationStatusJsonModel? = null
        var result: List<CoachClientJsonModel>? = null

        var jsonReadErrors: Set<String> = emptySet()
        var statusParsed = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val valueProperty = statusAdapter.fromJson(reader)
                    if (valueProperty != null) {
                        status = valueProperty
                    } else {
                        jsonReadErrors =
                            ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, jsonReadErrors)
                        // Marking status as seen keeps the check after the loop from adding a
                        // second error for an explicit null.
                        statusParsed = true
                    }
                }
                // A null or absent result records no error.
                1 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1. Skipping both the name and the value keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (status == null && !statusParsed) {
            jsonReadErrors =
                ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, jsonReadErrors)
        }
        if (jsonReadErrors.isNotEmpty()) {
            // Messages are joined with newlines, so two errors become one exception with a
            // two-line message.
            throw JsonDataException(jsonReadErrors.joinToString("\n"))
        }

        return CoachClientGetResponse(
            status = status!!,
            result = result,
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachClientGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * The 39 is only the initial capacity; the builder grows as needed.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CoachClientGetResponse").append(')')
    }
}
