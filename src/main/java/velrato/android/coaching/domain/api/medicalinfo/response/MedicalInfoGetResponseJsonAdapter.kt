/*
 * Converts MedicalInfoGetResponse to and from a JSON object whose only recognised key is result.
 * The list inside is handled by an adapter that Moshi builds for List of MedicalInfoJsonModel.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel

class MedicalInfoGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedicalInfoGetResponse>() {

    /**
     * selectName returns 0 for result and -1 for any other key, which is what the when below
     * switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfNullableMedicalInfoJsonModelAdapter: JsonAdapter<List<MedicalInfoJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MedicalInfoJsonModel::class.java
            ),
            setOf(),
            "result"
        )

    override fun fromJson(reader: JsonReader): MedicalInfoGetResponse {
        // Stays null if the object has no result key or its value is JSON null.
        var result: List<MedicalInfoJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If result appears twice, the later value replaces the earlier one.
                0 -> result = nullableListOfNullableMedicalInfoJsonModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MedicalInfoGetResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value: MedicalInfoGetResponse?) {
        // Only non-null responses are written; a null value throws instead of emitting JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableListOfNullableMedicalInfoJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MedicalInfoGetResponse)"
}
