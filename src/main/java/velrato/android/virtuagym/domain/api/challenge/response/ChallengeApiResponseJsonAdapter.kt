/*
 * Reads and writes ChallengeApiResponse JSON by hand. fromJson walks the object's names and hands
 * the result value to the ChallengeJsonModel adapter. It gathers problems into an error set
 * through ClusterCallbackDispatcher and throws them together as one JsonDataException. toJson
 * writes the single result field back.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ChallengeApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeApiResponse>() {

    /**
     * selectName returns 0 for result and -1 for any other name, and the when in fromJson branches
     * on that value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<ChallengeJsonModel> = moshi.adapter<ChallengeJsonModel>(
        ChallengeJsonModel::class.java,
        emptySet(),
        "result"
    )

    override fun fromJson(reader: JsonReader): ChallengeApiResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var result: ChallengeJsonModel? = null
        var resultSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    // A present but null result records a read error and sets resultSet. Setting
                    // the flag keeps the missing-field check after the loop from adding a second
                    // error for the same name.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
                        resultSet = true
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
        if (result == null && !resultSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors)
        }
        // All errors are reported at once, one per line, and result!! below runs only when no
        // errors were collected.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ChallengeApiResponse(
            result = result!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChallengeApiResponse)"
    }
}
