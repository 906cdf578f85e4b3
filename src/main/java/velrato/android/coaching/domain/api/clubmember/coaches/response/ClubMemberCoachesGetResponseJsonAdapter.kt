/*
 * Converts ClubMemberCoachesGetResponse to and from JSON with Moshi, using a single "result" key
 * whose value goes through a list adapter for the coach models. fromJson reads the whole object,
 * keeps the "result" value, skips every other key and builds the response. A missing key leaves
 * result null. toJson refuses a null response and always writes the "result" key.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel

import kotlin.KotlinNullPointerException

/**
 * ClubMemberCoachesGetResponseJsonAdapter adapter for JSON model [ClubMemberCoachesGetResponse].
 */
class ClubMemberCoachesGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCoachesGetResponse>() {

    /**
     * selectName returns 0 for "result" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter = moshi.adapter<List<ClubMemberCoachesJsonModel>>(Types.newParameterizedType(List::class.java, ClubMemberCoachesJsonModel::class.java), emptySet<Annotation>(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberCoachesGetResponse {
        reader.beginObject()
        var resultValue: List<ClubMemberCoachesJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "result" key overwrites the earlier value, and nothing here
                    // rejects a null, so the response allows a null list.
                    resultValue = resultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ClubMemberCoachesGetResponse(
            result = resultValue
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCoachesGetResponse?) {
        // A null response is refused rather than written as JSON null; callers that need that must
        // wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCoachesGetResponse)"
}
