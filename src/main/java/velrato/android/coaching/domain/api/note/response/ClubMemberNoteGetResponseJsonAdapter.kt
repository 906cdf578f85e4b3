/*
 * Reads and writes ClubMemberNoteGetResponse JSON by hand and hands the result array to a Moshi
 * list adapter for MemberNoteJsonModel.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel

class ClubMemberNoteGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberNoteGetResponse>() {

    /**
     * Index 0 of these options is the result key. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfMemberNoteJsonModelAdapter: JsonAdapter<List<MemberNoteJsonModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MemberNoteJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberNoteGetResponse {
        var resultAdapter: List<MemberNoteJsonModel>? = null

        reader.beginObject()

        // Unknown keys are skipped along with their values, so extra fields never make parsing
        // fail. If the result key repeats, the last list read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultAdapter = listOfMemberNoteJsonModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Nothing here rejects a missing result, so an object without it, such as {}, gives result
        // = null.
        return ClubMemberNoteGetResponse(
            result = resultAdapter
        )
    }

    override fun toJson(writer: JsonWriter, model: ClubMemberNoteGetResponse?) {
        // Writing a null model throws instead of writing JSON null.
        if (model == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("result")
        listOfMemberNoteJsonModelAdapter.toJson(writer, model.result)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberNoteGetResponse)"
    }
}
