/*
 * Reads and writes MedicalInfoPostResponse, whose result key must be present and non-null. Parsing
 * collects problems in a set of messages built by ClusterCallbackDispatcher helpers. Once the
 * whole object has been consumed, it throws one JsonDataException that joins them with newlines.
 * Writing hands the nested object to a Moshi-built adapter.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoPostResponseJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MedicalInfoPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedicalInfoPostResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val medicalInfoPostResponseJsonModelAdapter:
            JsonAdapter<MedicalInfoPostResponseJsonModel> = moshi.adapter(
        MedicalInfoPostResponseJsonModel::class.java,
        setOf(),
        "result"
    )

    override fun fromJson(reader: JsonReader): MedicalInfoPostResponse {
        // Starts empty, and each helper call returns the set to keep, so an empty set after the
        // loop means no error was recorded.
        var null_result0: Set<String> = setOf() // error log
        var result: MedicalInfoPostResponseJsonModel? = null
        // Set when "result" was present but explicitly null
        var resultWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = medicalInfoPostResponseJsonModelAdapter.fromJson(reader)
                    // A JSON null records a read error through addJsonReadError and sets
                    // resultWasNull. This stops the missing-key check below from adding a second
                    // message.
                    if (parsed == null) {
                        null_result0 = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader,
                                null_result0)
                        resultWasNull = true
                    } else {
                        result = parsed
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Adds a parse error only when the key never appeared, because a null value has already
        // produced its own message above.
        if (result == null && !resultWasNull) null_result0 = ClusterCallbackDispatcher.addJsonParseError("result",
                "result", reader, null_result0)
        if (null_result0.isNotEmpty()) {
            throw JsonDataException(null_result0.joinToString("\n"))
        }

        // The !! relies on the checks above having thrown for both a missing and a null result.
        return MedicalInfoPostResponse(result = result!!)
    }

    override fun toJson(writer: JsonWriter, value: MedicalInfoPostResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        medicalInfoPostResponseJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MedicalInfoPostResponse)"
}
