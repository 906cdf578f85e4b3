/*
 * Converts between JSON and ClubMemberCreditGetResponse by walking one JSON object. Reading
 * matches only the result key and passes its array to a list adapter that Moshi builds once in the
 * constructor. Writing always emits just that key, so any extra fields in the input are lost on a
 * round trip.
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import kotlin.KotlinNullPointerException

class ClubMemberCreditGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditGetResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<ClubMemberCreditJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ClubMemberCreditJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberCreditGetResponse {
        reader.beginObject()
        // Stays null when the object has no result key, so {} decodes to
        // ClubMemberCreditGetResponse(null).
        var result: List<ClubMemberCreditJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a name not in options and did not consume it, so
                    // the name must be skipped before its value or the next read would be
                    // misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClubMemberCreditGetResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCreditGetResponse?) {
        // Rejecting null here keeps this adapter from writing a bare JSON null in place of an
        // object.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberCreditGetResponse)"
    }

}
