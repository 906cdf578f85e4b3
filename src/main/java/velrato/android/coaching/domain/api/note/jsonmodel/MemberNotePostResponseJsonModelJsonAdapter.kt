/*
 * Reads and writes MemberNotePostResponseJsonModel as a JSON object with one required Long key,
 * note_id. fromJson skips other keys and throws JsonDataException if note_id is null or absent.
 * toJson refuses a null model.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MemberNotePostResponseJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MemberNotePostResponseJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("note_id")
    private val noteIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "note_id")

    /**
     * note_idFailed keeps a null value (read error) apart from a missing key (parse error), so
     * each case yields one message. Example: {"id": 5} skips id and fails as missing, while
     * {"note_id": 5} returns note_id 5.
     */
    override fun fromJson(reader: JsonReader): MemberNotePostResponseJsonModel {
        var note_id: Long? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var note_idFailed = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val data = noteIdAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_id", "note_id", reader, errors)
                        note_idFailed = true
                    } else {
                        note_id = data
                    }
                }
            }
        }
        reader.endObject()
        if (!note_idFailed && note_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_id", "note_id", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No recorded error means note_id was set, so !! cannot throw here.
        return MemberNotePostResponseJsonModel(
            note_id = note_id!!
        )
    }

    /**
     * Writes {"note_id": n}; a null model throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MemberNotePostResponseJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note_id")
        noteIdAdapter.toJson(writer, value.note_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberNotePostResponseJsonModel)"
}
