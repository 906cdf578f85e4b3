/*
 * Reads and writes TrainingSessionPutResponse as a JSON object whose one required field is the
 * string data. fromJson skips unknown keys and records a read error when data is null, or a parse
 * error when the key is absent. It then either throws one JsonDataException or builds the
 * response, and toJson writes the data field back.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class TrainingSessionPutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionPutResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TrainingSessionPutResponse? {
        var dataJson: String? = null
        var errorMessages = emptySet<String>()
        // Set true only when data was present but null, marking that an error was already recorded
        // for it.
        var isDataInJson = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataJson = stringAdapter.fromJson(reader)
                    if (dataJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, errorMessages)
                        isDataInJson = true
                    }
                }

                -1 -> {
                    // Unknown keys are consumed name and value alike so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The key never appeared, as in {} or {"other":1}, so dataJson is null and the flag is
        // false, which adds the parse error.
        if (dataJson == null && !isDataInJson) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, errorMessages)
        }

        if (errorMessages.isNotEmpty()) {
            // Read and parse errors for data are mutually exclusive, so at most one message is
            // thrown here.
            throw JsonDataException(errorMessages.joinToString("\n"))
        } else {
            // With no errors, data was read as a non-null string, so the assertion holds.
            return TrainingSessionPutResponse(dataJson!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: TrainingSessionPutResponse?) {
        // A null value is rejected; nullable output needs the nullSafe wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionPutResponse)"
}
