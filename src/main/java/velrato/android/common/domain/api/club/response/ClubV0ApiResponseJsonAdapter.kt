/*
 * Moshi adapter for ClubV0ApiResponse that reads only the result key as a list of ClubV0JsonModel
 * and skips everything else. The class has a no-arg constructor with an empty default list.
 * fromJson therefore builds the object first and overwrites result only when the key appeared,
 * keeping an absent key apart from an explicit null. toJson writes just the result key.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

class ClubV0ApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubV0ApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Created from the parameterized type MutableList<ClubV0JsonModel>, so Moshi supplies a
     * collection adapter that reads each element with the ClubV0JsonModel adapter.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ClubV0JsonModel>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ClubV0JsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubV0ApiResponse? {
        reader.beginObject()
        // Set to 1 once "result" was read, so an explicit null replaces the default list
        var resultPresent: Int = 0
        var result: List<ClubV0JsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // After selectName returns -1 the name is still unread, so both the name and
                    // its value must be skipped.
                    reader.skipValue()
                }
                0 -> {
                    result = nullableListOfNullableEAdapter.fromJson(reader)
                    resultPresent = 1
                }
            }
        }
        reader.endObject()
        return ClubV0ApiResponse().also {
            // Trace: {} keeps the empty default list, {"result":null} sets result to null, and
            // {"result":[...]} sets the parsed list.
            if(resultPresent == 1) it.result = result
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubV0ApiResponse?) {
        val clubV0ApiResponse = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, clubV0ApiResponse.result)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ClubV0ApiResponse").append(')') }
}
