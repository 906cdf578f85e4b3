package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNotePostResponseJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Reads and writes ClubMemberNotePostResponse JSON and hands the result object to Moshi's adapter
 * for MemberNotePostResponseJsonModel. While reading, problems are collected into an error set.
 * They are thrown together as one JsonDataException after the object is closed, so both a null
 * result and a missing result are rejected.
 */
class ClubMemberNotePostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberNotePostResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val memberNotePostResponseJsonModelAdapter:
            JsonAdapter<MemberNotePostResponseJsonModel> =
        moshi.adapter(MemberNotePostResponseJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberNotePostResponse {
        // Collects all problems found while reading, reported together afterwards.
        var errors: Set<String> = emptySet()
        var resultAdapter: MemberNotePostResponseJsonModel? = null
        // Records an explicit JSON null, so the later missing-property check does not add a second
        // error for the same field.
        var resultWasNull = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = memberNotePostResponseJsonModelAdapter.fromJson(reader)
                    if (value == null) {
                        // The helper returns the set with a null error added. The loop keeps
                        // reading instead of stopping.
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("result", "result", reader, errors)
                        resultWasNull = true
                    } else {
                        resultAdapter = value
                    }
                }
                -1 -> {
                    // Keys other than result are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only a field that never appeared counts as missing: {} adds one error here, while
        // {"result":null} adds none here.
        if (resultAdapter == null && !resultWasNull) {
            errors = ClusterCallbackDispatcher.addMissingPropertyError("result", "result", reader, errors)
        }
        if (errors.size != 0) {
            // Joins the messages one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only when the error set is empty, which means a non-null result was read.
        return ClubMemberNotePostResponse(
            result = resultAdapter!!
        )
    }

    override fun toJson(writer: JsonWriter, model: ClubMemberNotePostResponse?) {
        // As in the GET adapter, a null model throws instead of writing JSON null.
        if (model == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("result")
        memberNotePostResponseJsonModelAdapter.toJson(writer, model.result)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberNotePostResponse)"
    }
}
