/*
 * Reads and writes ClubEventJsonModel with Moshi, field by field. fromJson walks the object once,
 * matching each key against options by index and decoding it with one of three shared adapters; a
 * key whose value decodes to null is flagged, and after the object closes, every still-null field
 * without a flag is treated as absent. Problems for all fields are gathered into one set before
 * any exception is raised, so a single JsonDataException lists them together. toJson emits the
 * eight keys in a fixed order and refuses a null model.
 */
package velrato.android.virtuagym.domain.api.clubevent.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/**
 * The Moshi instance is used only to obtain the three value adapters; the adapter keeps no
 * per-read state between calls.
 */
class ClubEventJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubEventJsonModel>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 7 in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "club_id",
        "user_id",
        "activity_id",
        "start",
        "end",
        "deleted",
        "timestamp_edit"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        setOf<Annotation>(),
        "event_id"
    )
    /**
     * One primitive long adapter serves all six Long fields; the "club_id" label is only the name
     * it was looked up under.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        setOf<Annotation>(),
        "club_id"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        setOf<Annotation>(),
        "deleted"
    )

    override fun fromJson(reader: JsonReader): ClubEventJsonModel {
        var eventId: String? = null
        var clubId: Long? = null
        var userId: Long? = null
        var activityId: Long? = null
        var start: Long? = null
        var end: Long? = null
        var deleted: Int? = null
        var timestampEdit: Long? = null
        // Collects messages for every faulty field; each helper call returns an updated set, which
        // replaces this one.
        var jsonReadError: Set<String> = emptySet()
        // These flags mark a key that was present but decoded to null, so the check after
        // endObject does not add a second error for it.
        var event_idMissing = false
        var club_idMissing = false
        var user_idMissing = false
        var activity_idMissing = false
        var startMissing = false
        var endMissing = false
        var deletedMissing = false
        var timestamp_editMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again and its later value wins, but an earlier
            // null keeps its error and its flag.
            when (reader.selectName(options)) {
                -1 -> {  // Unknown name, skip it.
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("event_id", "event_id", reader, jsonReadError)
                        event_idMissing = true
                    }
                }
                1 -> {
                    clubId = longAdapter.fromJson(reader)
                    if (clubId == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, jsonReadError)
                        club_idMissing = true
                    }
                }
                2 -> {
                    userId = longAdapter.fromJson(reader)
                    if (userId == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, jsonReadError)
                        user_idMissing = true
                    }
                }
                3 -> {
                    activityId = longAdapter.fromJson(reader)
                    if (activityId == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("activity_id", "activity_id", reader, jsonReadError)
                        activity_idMissing = true
                    }
                }
                4 -> {
                    start = longAdapter.fromJson(reader)
                    if (start == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("start", "start", reader, jsonReadError)
                        startMissing = true
                    }
                }
                5 -> {
                    end = longAdapter.fromJson(reader)
                    if (end == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("end", "end", reader, jsonReadError)
                        endMissing = true
                    }
                }
                6 -> {
                    deleted = intAdapter.fromJson(reader)
                    if (deleted == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, jsonReadError)
                        deletedMissing = true
                    }
                }
                7 -> {
                    timestampEdit = longAdapter.fromJson(reader)
                    if (timestampEdit == null) {
                        jsonReadError = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader, jsonReadError)
                        timestamp_editMissing = true
                    }
                }
            }
        }
        reader.endObject()
        // A null field with no flag never appeared in the object. Example: an object lacking "end"
        // but with "club_id": null gets a read error for club_id from the loop and a parse error
        // for end here.
        if (!event_idMissing && eventId == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("event_id", "event_id", reader, jsonReadError)
        if (!club_idMissing && clubId == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, jsonReadError)
        if (!user_idMissing && userId == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, jsonReadError)
        if (!activity_idMissing && activityId == null) jsonReadError =
            ClusterCallbackDispatcher.addJsonParseError("activity_id", "activity_id", reader, jsonReadError)
        if (!startMissing && start == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("start", "start", reader, jsonReadError)
        if (!endMissing && end == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("end", "end", reader, jsonReadError)
        if (!deletedMissing && deleted == null) jsonReadError = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, jsonReadError)
        if (!timestamp_editMissing && timestampEdit == null) jsonReadError =
            ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader, jsonReadError)
        // Throwing only after every field is checked lets one exception report all problems, one
        // per line.
        if (jsonReadError.isNotEmpty()) throw JsonDataException(jsonReadError.joinToString("\n"))
        // The non-null assertions rely on each null field having gone through one of the error
        // calls, which makes the set non-empty before this point.
        return ClubEventJsonModel(
            eventId!!,
            clubId!!,
            userId!!,
            activityId!!,
            start!!,
            end!!,
            deleted!!,
            timestampEdit!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubEventJsonModel?) {
        // Only non-null models are accepted; a nullable property must use the nullSafe wrapper the
        // message names.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every key is always written, so
        // output read back by fromJson never reaches the absent-field path.
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("activity_id")
        longAdapter.toJson(writer, value.activity_id)
        writer.name("start")
        longAdapter.toJson(writer, value.start)
        writer.name("end")
        longAdapter.toJson(writer, value.end)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }

    /**
     * Identifies this adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ClubEventJsonModel)"
}
