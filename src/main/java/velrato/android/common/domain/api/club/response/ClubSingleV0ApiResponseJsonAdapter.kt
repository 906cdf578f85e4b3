/*
 * Moshi adapter for ClubSingleV0ApiResponse that reads only the result key and skips every other
 * key along with its value. No errors are recorded: a missing key and a JSON null both end in a
 * response whose result is null, because the local starts null and is always passed to the
 * constructor.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

class ClubSingleV0ApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubSingleV0ApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableClubV0JsonModelAdapter: JsonAdapter<ClubV0JsonModel?> = moshi.adapter(ClubV0JsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubSingleV0ApiResponse? {
        reader.beginObject()
        var result: ClubV0JsonModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated result key overwrites the earlier value, so the last one wins.
                0 -> result = nullableClubV0JsonModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Built through the constructor because the data class has no default for result.
        return ClubSingleV0ApiResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: ClubSingleV0ApiResponse?) {
        val clubSingleV0ApiResponse = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        // The nullable adapter is typed to accept a null result here.
        nullableClubV0JsonModelAdapter.toJson(writer, clubSingleV0ApiResponse.result)

        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("ClubSingleV0ApiResponse").append(')') }
}
