/*
 * Reads and writes WelriNexDetailGetResponse as a JSON object with one "result" key, handing the
 * nested object to Moshi's adapter for WelriNexJsonModel. fromJson does not fail at the first
 * problem: it gathers error messages in a set and throws a single JsonDataException, joined by
 * newlines, once the object is closed. toJson always writes the key and rejects a null response.
 */
package velrato.android.coaching.domain.api.welrinex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.coaching.domain.api.welrinex.jsonmodel.WelriNexJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class WelriNexDetailGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelriNexDetailGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<WelriNexJsonModel> =
            moshi.adapter(WelriNexJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): WelriNexDetailGetResponse? {
        var result: WelriNexJsonModel? = null
        // Records that the key was present but held null, so that a missing-key error is not added
        // on top of the read error.
        var _set_result = false
        var set = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // result
                    val result_value = resultAdapter.fromJson(reader)
                    if (result_value == null) {
                        // The returned set replaces the old one, so errors collected earlier are
                        // carried forward.
                        set = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, set)
                        _set_result = true
                    } else result = result_value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader in step when unknown keys
                    // appear.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves result null and the flag false, so the missing-key error is added
        // here, while {"result":null} gets only the read error above.
        if (result == null && !_set_result) {
            set = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, set)
        }
        // Throwing only after endObject lets all problems in the object be reported together.
        if (!set.isEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        return WelriNexDetailGetResponse(
            result = result!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WelriNexDetailGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelriNexDetailGetResponse)"
}
