/*
 * Converts between JSON and ClubMemberCreditHistoryGetResponse by walking one JSON object. Reading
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
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditHistoryJsonModel
import kotlin.KotlinNullPointerException

class ClubMemberCreditHistoryGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditHistoryGetResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<ClubMemberCreditHistoryJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ClubMemberCreditHistoryJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberCreditHistoryGetResponse {
        reader.beginObject()
        // Stays null when the result key is absent, so an object like {"other":1} decodes to
        // ClubMemberCreditHistoryGetResponse(null).
        var result: List<ClubMemberCreditHistoryJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name is still pending in the reader, so both the name
                    // and its value are consumed before the loop asks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClubMemberCreditHistoryGetResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCreditHistoryGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("result")
        // The result key is written whether or not the list is null, and the list adapter decides
        // how a null list is written.
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberCreditHistoryGetResponse)"
    }

}
