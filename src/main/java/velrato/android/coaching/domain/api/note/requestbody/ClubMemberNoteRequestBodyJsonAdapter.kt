/*
 * Converts ClubMemberNoteRequestBody to and from a JSON object with Moshi. fromJson reads keys in
 * any order and skips unknown ones. It accepts note_id and member_id as null or absent. note_text,
 * note_type, timestamp_edit and deleted must be present and non-null; problems with these four are
 * collected and thrown together as one JsonDataException. toJson writes all six keys in the
 * options order.
 */
package velrato.android.coaching.domain.api.note.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberNoteRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClubMemberNoteRequestBody>() {
    /**
     * The index of each name here is the selectName value that the when branches 0 to 5 in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note_id", "member_id", "note_text",
        "note_type", "timestamp_edit", "deleted")
    /**
     * Nullable boxed Long adapter, shared by note_id and member_id for both reading and writing.
     */
    private val noteIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "note_id")
    private val noteTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "note_text")
    /**
     * Kept apart from noteIdAdapter because timestamp_edit is a required, non-null Long.
     */
    private val timestampEditAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timestamp_edit")
    /**
     * deleted is read and written as an Int here, unlike the Boolean deleted of
     * MemberNoteJsonModel.
     */
    private val deletedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "deleted")

    /**
     * Only the four required fields have Failed flags. For those, a null value is reported once as
     * a read error and skips the missing-key check. Example:
     * {"note_text":"a","note_type":"b","timestamp_edit":1} throws with only deleted reported as
     * missing.
     */
    override fun fromJson(reader: JsonReader): ClubMemberNoteRequestBody {
        var note_id: Long? = null
        var member_id: Long? = null
        var note_text: String? = null
        var note_type: String? = null
        var timestamp_edit: Long? = null
        var deleted: Int? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var note_textFailed = false
        var note_typeFailed = false
        var timestamp_editFailed = false
        var deletedFailed = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the name and the value of an unknown key, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                // No error path here: a null or repeated note_id just overwrites the local, and a
                // missing one stays null.
                0 -> note_id = noteIdAdapter.fromJson(reader)
                // member_id reuses the nullable note_id adapter and follows the same rules.
                1 -> member_id = noteIdAdapter.fromJson(reader)
                2 -> {
                    val data = noteTextAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_text", "note_text", reader, errors)
                        note_textFailed = true
                    } else {
                        note_text = data
                    }
                }
                3 -> {
                    val data = noteTextAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_type", "note_type", reader, errors)
                        note_typeFailed = true
                    } else {
                        note_type = data
                    }
                }
                4 -> {
                    // A null result is recorded rather than thrown, so the remaining fields are
                    // still read and checked.
                    val data = timestampEditAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader,
                            errors)
                        timestamp_editFailed = true
                    } else {
                        timestamp_edit = data
                    }
                }
                5 -> {
                    val data = deletedAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                        deletedFailed = true
                    } else {
                        deleted = data
                    }
                }
            }
        }
        // Closes the object before validation, leaving the reader past it even if the call then
        // throws.
        reader.endObject()
        if (!note_textFailed && note_text == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_text", "note_text", reader, errors)
        }
        if (!note_typeFailed && note_type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_type", "note_type", reader, errors)
        }
        if (!timestamp_editFailed && timestamp_edit == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader, errors)
        }
        if (!deletedFailed && deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }
        // Past this check each required local is non-null, so the !! below cannot fail; note_id
        // and member_id pass through as read.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ClubMemberNoteRequestBody(
            note_id = note_id,
            member_id = member_id,
            note_text = note_text!!,
            note_type = note_type!!,
            timestamp_edit = timestamp_edit!!,
            deleted = deleted!!
        )
    }

    /**
     * A null model throws; wrapping the adapter with nullSafe() is how a null gets written.
     */
    override fun toJson(writer: JsonWriter, value: ClubMemberNoteRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // note_id and member_id are written even when null; whether a null appears with its name
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("note_id")
        noteIdAdapter.toJson(writer, value.note_id)
        writer.name("member_id")
        noteIdAdapter.toJson(writer, value.member_id)
        writer.name("note_text")
        noteTextAdapter.toJson(writer, value.note_text)
        writer.name("note_type")
        noteTextAdapter.toJson(writer, value.note_type)
        writer.name("timestamp_edit")
        timestampEditAdapter.toJson(writer, value.timestamp_edit)
        writer.name("deleted")
        deletedAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberNoteRequestBody)"
}
