/*
 * Converts between a member note JSON object and MemberNoteJsonModel with Moshi, using adapters
 * fetched once in the constructor and shared by both directions. fromJson reads the keys once, in
 * any order. It collects every null or absent required field into one error set and then either
 * throws a single JsonDataException or builds the model. toJson writes the nine keys back in a
 * fixed order. Keys not listed in options are skipped.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MemberNoteJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberNoteJsonModel>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches 0 to 8
     * in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note_id", "member_id", "timestamp",
        "note_text", "note_type", "from_user_avatar", "from_user_name", "from_user_id", "deleted")
    /**
     * Shared by note_id, member_id and timestamp, which are non-null Long in the model; resolved
     * for primitive long, unlike fromUserIdAdapter.
     */
    private val noteIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "note_id")
    /**
     * Shared by the three required string fields: note_text, note_type and from_user_name.
     */
    private val noteTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "note_text")
    /**
     * Typed String? because from_user_avatar is optional; fromJson stores whatever it returns,
     * null included.
     */
    private val fromUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "from_user_avatar")
    /**
     * javaObjectType requests the boxed Long adapter, matching the nullable from_user_id.
     */
    private val fromUserIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "from_user_id")
    private val deletedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "deleted")

    /**
     * Locals start as null, so after the loop null means no value was read. A Failed flag marks a
     * key that was present but read as null, so that field is not reported again as missing.
     * Example: {"note_id": null} adds only a read error for note_id, a missing note_id adds only a
     * parse error, and either way the call throws.
     */
    override fun fromJson(reader: JsonReader): MemberNoteJsonModel {
        var note_id: Long? = null
        var member_id: Long? = null
        var timestamp: Long? = null
        var note_text: String? = null
        var note_type: String? = null
        var from_user_avatar: String? = null
        var from_user_name: String? = null
        var from_user_id: Long? = null
        var deleted: Boolean? = null
        // Errors from all fields collect here and are thrown together, so one exception names
        // every bad field.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var note_idFailed = false
        var member_idFailed = false
        var timestampFailed = false
        var note_textFailed = false
        var note_typeFailed = false
        var from_user_nameFailed = false
        var deletedFailed = false
        // A repeated key overwrites the earlier value, but a null in any occurrence leaves an
        // error and the call still throws.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, nested content included, must be consumed
                    // so hasNext moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val data = noteIdAdapter.fromJson(reader)
                    if (data == null) {
                        // The helper's return value replaces errors; the flag set next keeps the
                        // post-loop check from adding a second entry.
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_id", "note_id", reader, errors)
                        note_idFailed = true
                    } else {
                        note_id = data
                    }
                }
                1 -> {
                    val data = noteIdAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        member_idFailed = true
                    } else {
                        member_id = data
                    }
                }
                2 -> {
                    val data = noteIdAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampFailed = true
                    } else {
                        timestamp = data
                    }
                }
                3 -> {
                    val data = noteTextAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_text", "note_text", reader, errors)
                        note_textFailed = true
                    } else {
                        note_text = data
                    }
                }
                4 -> {
                    val data = noteTextAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("note_type", "note_type", reader, errors)
                        note_typeFailed = true
                    } else {
                        note_type = data
                    }
                }
                // No null check here or after the loop, so a JSON null and a missing key both
                // leave from_user_avatar null.
                5 -> from_user_avatar = fromUserAvatarAdapter.fromJson(reader)
                6 -> {
                    val data = noteTextAdapter.fromJson(reader)
                    if (data == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("from_user_name", "from_user_name", reader,
                            errors)
                        from_user_nameFailed = true
                    } else {
                        from_user_name = data
                    }
                }
                // As with from_user_avatar, a null or absent from_user_id is not an error.
                7 -> from_user_id = fromUserIdAdapter.fromJson(reader)
                8 -> {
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
        // Consumes the closing brace before validation, so the reader is past the object even when
        // the call throws.
        reader.endObject()
        // Only the seven required fields are checked; from_user_avatar and from_user_id are never
        // checked.
        if (!note_idFailed && note_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_id", "note_id", reader, errors)
        }
        if (!member_idFailed && member_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!timestampFailed && timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }
        if (!note_textFailed && note_text == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_text", "note_text", reader, errors)
        }
        if (!note_typeFailed && note_type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("note_type", "note_type", reader, errors)
        }
        if (!from_user_nameFailed && from_user_name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("from_user_name", "from_user_name", reader, errors)
        }
        if (!deletedFailed && deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }
        // Reaching the return means no error was recorded, so each required local is non-null and
        // none of the !! below can throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MemberNoteJsonModel(
            note_id = note_id!!,
            member_id = member_id!!,
            timestamp = timestamp!!,
            note_text = note_text!!,
            note_type = note_type!!,
            from_user_avatar = from_user_avatar,
            from_user_name = from_user_name!!,
            from_user_id = from_user_id,
            deleted = deleted!!
        )
    }

    /**
     * A null model throws instead of being written as JSON null; nullSafe() is Moshi's wrapper
     * that handles null before delegating here.
     */
    override fun toJson(writer: JsonWriter, value: MemberNoteJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order; Moshi's JsonWriter drops a null from_user_avatar or
        // from_user_id together with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("note_id")
        noteIdAdapter.toJson(writer, value.note_id)
        writer.name("member_id")
        noteIdAdapter.toJson(writer, value.member_id)
        writer.name("timestamp")
        noteIdAdapter.toJson(writer, value.timestamp)
        writer.name("note_text")
        noteTextAdapter.toJson(writer, value.note_text)
        writer.name("note_type")
        noteTextAdapter.toJson(writer, value.note_type)
        writer.name("from_user_avatar")
        fromUserAvatarAdapter.toJson(writer, value.from_user_avatar)
        writer.name("from_user_name")
        noteTextAdapter.toJson(writer, value.from_user_name)
        writer.name("from_user_id")
        fromUserIdAdapter.toJson(writer, value.from_user_id)
        writer.name("deleted")
        deletedAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberNoteJsonModel)"
}
