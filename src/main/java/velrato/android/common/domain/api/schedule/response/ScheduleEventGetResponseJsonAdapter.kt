/*
 * Reads and writes ScheduleEventGetResponse as a JSON object with the keys statuscode,
 * statusmessage, result_count, timestamp and result, using int, String, long and list adapters
 * taken from the Moshi passed in. fromJson makes one pass over the object, dispatching each key by
 * its index in options and skipping unknown keys. Problems with the four required fields are
 * gathered in an errors set through ClusterCallbackDispatcher and become a single
 * JsonDataException after the object closes. result is optional and records no error. toJson
 * writes all five keys in a fixed order.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/** JsonReader/Writer reference: [com.squareup.moshi.JsonReader], [com.squareup.moshi.JsonWriter] */
class ScheduleEventGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventGetResponse>() {

    /**
     * Indexes follow this order: statuscode 0, statusmessage 1, result_count 2, timestamp 3,
     * result 4. The when branches in fromJson depend on it, so reordering the names means
     * renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statuscode","statusmessage", "result_count", "timestamp", "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer::class.javaPrimitiveType, emptySet(), "statuscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "statusmessage")
    /**
     * Shared by result_count and timestamp, which are both Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "result_count")
    /**
     * Built with Types.newParameterizedType as List<ScheduleEventJsonModelRetroFit>, so each
     * element goes through the adapter Moshi holds for ScheduleEventJsonModelRetroFit.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ScheduleEventJsonModelRetroFit>?> =
        moshi.adapter<List<ScheduleEventJsonModelRetroFit>?>(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                ScheduleEventJsonModelRetroFit::class.java
            ), emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleEventGetResponse)"
    }

    override fun fromJson(reader: JsonReader): ScheduleEventGetResponse {
        reader.beginObject()
        var errors = setOf<String>()       // Track errors during parsing

        // Each Set flag marks a key that was present but read as null. This stops the missing-key
        // checks after endObject from adding a second error for the same field.
        var statuscode: Int? = null
        var statuscodeSet = false
        var statusmessage: String? = null
        var statusmessageSet = false
        var timestamp: Long? = null
        var timestampSet = false
        var result_count: Long? = null
        var result_countSet = false
        // result has no Set flag because it may be absent or null, and it stays null in either
        // case.
        var result: List<ScheduleEventJsonModelRetroFit>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parse 'statuscode' field
                    statuscode = intAdapter.fromJson(reader)
                    // Example: "statuscode": null reads as null, so the set returned by
                    // addJsonReadError replaces errors and statuscodeSet becomes true. The other
                    // required fields follow the same pattern.
                    if (statuscode == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                        statuscodeSet = true
                        continue
                    }
                }
                1 -> {
                    // Parse 'statusmessage' field
                    statusmessage = stringAdapter.fromJson(reader)
                    if (statusmessage == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                        statusmessageSet = true
                        continue
                    }
                }
                2 -> {
                    // Parse 'result_count' field
                    result_count = longAdapter.fromJson(reader)
                    if (result_count == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                        result_countSet = true
                        continue
                    }
                }
                3 -> {
                    // Parse 'timestamp' field
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampSet = true
                        continue
                    }
                }
                // A null or missing list is accepted as it is and handed to the constructor.
                4 -> {
                    // Parse 'result' field
                    result = nullableListOfNullableEAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    // selectName leaves unmatched names unread, so skipName consumed the name and
                    // skipValue drops its value with any nested content.
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after the whole object is read. For {"statuscode":200},
        // each of the other three required fields gets an addJsonParseError call.
        reader.endObject()

        // Check properties to make sure all are valid
        if (statuscode == null && !statuscodeSet) { errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors) }
        if (statusmessage == null && !statusmessageSet) { errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors) }
        if (result_count == null && !result_countSet) { errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors) }
        if (timestamp == null && !timestampSet) { errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors) }

        // If there are errors throw, otherwise return response
        if (errors.isNotEmpty()) {
            // Every collected entry goes into one message, joined by newlines, so several bad
            // fields are reported together.
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return ScheduleEventGetResponse(
                statuscode!!,
                statusmessage!!,
                result_count!!,
                timestamp!!,
                result,
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ScheduleEventGetResponse?) {
        // Null responses are refused; Moshi's nullSafe() wrapper is what writes null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options, each through the adapter that reads
            // it. A null result is handed to the list adapter as it is.
            writer.beginObject()
            writer.name("statuscode")
            intAdapter.toJson(writer, value.statuscode)
            writer.name("statusmessage")
            stringAdapter.toJson(writer, value.statusmessage)
            writer.name("result_count")
            longAdapter.toJson(writer, value.result_count)
            writer.name("timestamp")
            longAdapter.toJson(writer, value.timestamp)
            writer.name("result")
            nullableListOfNullableEAdapter.toJson(writer, value.result)
            writer.endObject()
        }
    }
}
