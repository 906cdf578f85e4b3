/*
 * Turns a JSON object into a StatusMessage and writes one back out as JSON, for the keys status,
 * action, user_id, club_id and zone_id. fromJson reads the keys in any order and keeps each value
 * together with a flag. After the object ends, it checks which required keys were missing. All
 * problems are gathered into one set, and one JsonDataException carries them. toJson writes the
 * five keys in a fixed order through the same String and Int adapters.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class StatusMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatusMessage?>() {
    /**
     * selectName gives the position of a key in this list (0 for status through 4 for zone_id), or
     * -1 for any other key; the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "action", "user_id",
        "club_id", "zone_id")

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "action")

    /**
     * The primitive Int adapter is also used for club_id, since both fields are Int.
     */
    private val userIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "user_id")

    override fun fromJson(reader: JsonReader): StatusMessage {
        var statusValue: String? = null
        // This flag, like the other Parsed flags, becomes true only after a null error has been
        // recorded for its key, so the missing-property check after the loop does not report that
        // key a second time.
        var statusParsed = false

        var actionValue: String? = null
        // Unlike the other flags, this one becomes true whenever the key is present, even with an
        // explicit null, so present-but-null can be told apart from absent.
        var actionSet = false

        var userIdValue: Int? = null
        var userIdParsed = false

        var clubIdValue: Int? = null
        var clubIdParsed = false

        var zoneIdValue: String? = null
        var zoneIdParsed = false

        // Errors are collected rather than thrown at once, so a single exception lists every bad
        // key.
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusValue = statusAdapter.fromJson(reader)
                    if (statusValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("status", "status", reader, errors)
                        statusParsed = true
                    }
                }
                1 -> {
                    actionValue = actionAdapter.fromJson(reader)
                    actionSet = true
                }
                2 -> {
                    userIdValue = userIdAdapter.fromJson(reader)
                    if (userIdValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("user_id", "user_id", reader, errors)
                        userIdParsed = true
                    }
                }
                3 -> {
                    clubIdValue = userIdAdapter.fromJson(reader)
                    if (clubIdValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("club_id", "club_id", reader, errors)
                        clubIdParsed = true
                    }
                }
                4 -> {
                    zoneIdValue = statusAdapter.fromJson(reader)
                    if (zoneIdValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("zone_id", "zone_id", reader, errors)
                        zoneIdParsed = true
                    }
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next
                    // hasNext/selectName would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: for {"status":null,"club_id":1,"zone_id":"a"}, status records a null error and
        // sets statusParsed, so it is skipped here; user_id was absent, so a missing error is
        // added here; the two messages are joined with a newline.
        if (statusValue == null && !statusParsed) {
            errors = ClusterCallbackDispatcher.addMissingPropertyError("status", "status", reader, errors)
        }

        if (userIdValue == null && !userIdParsed) {
            errors = ClusterCallbackDispatcher.addMissingPropertyError("user_id", "user_id", reader, errors)
        }

        if (clubIdValue == null && !clubIdParsed) {
            errors = ClusterCallbackDispatcher.addMissingPropertyError("club_id", "club_id", reader, errors)
        }

        if (zoneIdValue == null && !zoneIdParsed) {
            errors = ClusterCallbackDispatcher.addMissingPropertyError("zone_id", "zone_id", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // When "action" is absent from the JSON, the constructor's default value for it is used
        return if (actionSet) {
            // The non-null assertions cannot fail here, because any required value still null has
            // already added an error and caused the throw above.
            StatusMessage(statusValue!!, actionValue, userIdValue!!, clubIdValue!!, zoneIdValue!!)
        } else {
            StatusMessage(
                    status = statusValue!!,
                    user_id = userIdValue!!,
                    club_id = clubIdValue!!,
                    zone_id = zoneIdValue!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatusMessage?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key, including action, is written even when its value is null.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("action")
        actionAdapter.toJson(writer, value_.action)

        writer.name("user_id")
        userIdAdapter.toJson(writer, value_.user_id)

        writer.name("club_id")
        userIdAdapter.toJson(writer, value_.club_id)

        writer.name("zone_id")
        statusAdapter.toJson(writer, value_.zone_id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusMessage)"
    }
}
