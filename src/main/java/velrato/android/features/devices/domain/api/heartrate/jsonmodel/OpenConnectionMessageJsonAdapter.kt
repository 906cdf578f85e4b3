/*
 * Converts OpenConnectionMessage to and from JSON with Moshi. fromJson reads the object field by
 * field through a fixed name table. It collects problems with required fields into a set instead
 * of failing at once, then either throws one JsonDataException listing them or builds the message.
 * toJson writes all ten fields in a fixed order, using three adapters built in the constructor.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class OpenConnectionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<OpenConnectionMessage>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order; for example, "user_id" is index 4. Adding or reordering names requires
     * matching branch changes.
     */
    val options: JsonReader.Options = JsonReader.Options.of("action", "connection_type", "club_id", "zone_id", "user_id",
            "user_avatar", "user_first_name", "timestamp_start", "content_type", "content_id")

    /**
     * Adapters are resolved once from the Moshi instance and shared by every field of that type.
     * The last argument is the property name Moshi uses when reporting errors.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "action")
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "club_id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "zone_id")

    override fun fromJson(reader: JsonReader): OpenConnectionMessage? {
        // Errors are accumulated so that a message missing several required fields fails with one
        // exception naming all of them.
        var jsonReadErrors: Set<String> = emptySet()

        reader.beginObject()
        // Locals start at the data class defaults. If "action" is absent, the result keeps
        // "open_connection", but an explicit JSON null yields null.
        var action: String? = "open_connection"
        var connection_type: String? = "feed"
        var club_id: Int? = null
        var zone_id: String? = null
        var user_id: Int? = null
        var user_avatar: String? = null
        var user_first_name: String? = null
        var timestamp_start: Int? = null
        var content_type: String? = null
        var content_id: String? = null
        // Each flag marks a required field that appeared with a null value and already has a read
        // error. The checks after the loop skip flagged fields, so none is reported twice.
        var club_id_isset = false
        var zone_id_isset = false
        var user_id_isset = false
        var user_first_name_isset = false
        var timestamp_start_isset = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> connection_type = nullableStringAdapter.fromJson(reader)
                2 -> {
                    club_id = intAdapter.fromJson(reader)
                    // A null here is recorded as a read error rather than thrown, so parsing
                    // continues to the end of the object.
                    if (club_id == null) {
                        jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, jsonReadErrors)
                        club_id_isset = true
                    }
                }
                3 -> {
                    zone_id = stringAdapter.fromJson(reader)
                    if (zone_id == null) {
                        jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("zone_id", "zone_id", reader, jsonReadErrors)
                        zone_id_isset = true
                    }
                }
                4 -> {
                    user_id = intAdapter.fromJson(reader)
                    if (user_id == null) {
                        jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, jsonReadErrors)
                        user_id_isset = true
                    }
                }
                5 -> user_avatar = nullableStringAdapter.fromJson(reader)
                6 -> {
                    user_first_name = stringAdapter.fromJson(reader)
                    if (user_first_name == null) {
                        jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("user_first_name", "user_first_name", reader, jsonReadErrors)
                        user_first_name_isset = true
                    }
                }
                7 -> {
                    timestamp_start = intAdapter.fromJson(reader)
                    if (timestamp_start == null) {
                        jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("timestamp_start", "timestamp_start", reader, jsonReadErrors)
                        timestamp_start_isset = true
                    }
                }
                8 -> content_type = nullableStringAdapter.fromJson(reader)
                9 -> content_id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value, including any nested object or array,
                    // must be consumed before the next name can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null and not flagged was never present in the JSON, and
        // is reported as a parse error. For example, an object lacking "zone_id" reaches this
        // branch for zone_id only.
        if (!club_id_isset && club_id == null) jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, jsonReadErrors)
        if (!zone_id_isset && zone_id == null) jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("zone_id", "zone_id", reader, jsonReadErrors)
        if (!user_id_isset && user_id == null) jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, jsonReadErrors)
        if (!user_first_name_isset && user_first_name == null) jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("user_first_name", "user_first_name", reader, jsonReadErrors)
        if (!timestamp_start_isset && timestamp_start == null) jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("timestamp_start", "timestamp_start", reader, jsonReadErrors)
        // All collected messages go into one JsonDataException, one per line.
        if (jsonReadErrors.isNotEmpty()) throw JsonDataException(jsonReadErrors.joinToString("\n"))
        // The non-null assertions assume that every null required field has produced an error
        // entry, so this line is reached only when all five are set.
        return OpenConnectionMessage(action, connection_type, club_id!!, zone_id!!, user_id!!, user_avatar, user_first_name!!, timestamp_start!!, content_type, content_id)
    }

    override fun toJson(writer: JsonWriter, value: OpenConnectionMessage?) {
        // Null values are rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("connection_type")
        nullableStringAdapter.toJson(writer, value.connection_type)
        writer.name("club_id")
        intAdapter.toJson(writer, value.club_id)
        writer.name("zone_id")
        stringAdapter.toJson(writer, value.zone_id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("user_avatar")
        nullableStringAdapter.toJson(writer, value.user_avatar)
        writer.name("user_first_name")
        stringAdapter.toJson(writer, value.user_first_name)
        writer.name("timestamp_start")
        intAdapter.toJson(writer, value.timestamp_start)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value.content_type)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value.content_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenConnectionMessage)"
}
