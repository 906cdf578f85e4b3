/*
 * Reads and writes ClubAppSettingsApiResponse with Moshi, handing the "result" array to a list
 * adapter that Moshi builds. fromJson sets result only when the key is present, so a missing key
 * keeps the class default while an explicit JSON null stores null.
 */
package velrato.android.common.domain.api.clubsettings.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel

internal class ClubAppSettingsApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubAppSettingsApiResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Adapter for List<ClubAppSettingsJsonModel>, built once per adapter instance and reused for
     * both reading and writing.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ClubAppSettingsJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ClubAppSettingsJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubAppSettingsApiResponse? {
        var result0: List<ClubAppSettingsJsonModel>? = null
        // Tells an absent "result" key apart from one whose value is null.
        var result0IsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "result", the only name in options, and -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableListOfNullableEAdapter.fromJson(reader)
                    result0IsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ClubAppSettingsApiResponse().apply {
                // Without this check, a missing key would replace the default empty list with
                // null.
                if (result0IsSet) {
                    this.result = result0
                }
            }
    }

    override fun toJson(writer: JsonWriter, value: ClubAppSettingsApiResponse?) {
        if (value == null) {
            // This adapter rejects a null value outright, so callers that may pass null must wrap
            // it first.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubAppSettingsApiResponse)"
    }
}
