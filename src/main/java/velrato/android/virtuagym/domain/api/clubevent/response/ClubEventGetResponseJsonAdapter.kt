/*
 * Converts ClubEventGetResponse to and from JSON for Moshi. fromJson walks the object once,
 * sending each key by its index in options to a typed adapter and skipping unknown keys. It then
 * checks the four required scalars, and problems from both stages are gathered in one set and
 * thrown together as a single JsonDataException. result is optional and stays null when absent.
 * toJson writes all five fields in a fixed order.
 */
package velrato.android.virtuagym.domain.api.clubevent.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubEventGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubEventGetResponse>() {

    /**
     * This order fixes the indexes 0 to 4 that selectName returns and the when branches match, so
     * reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    /**
     * javaPrimitiveType gives the primitive int class, which is never null for Int, so the !!
     * cannot fail.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "statuscode")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "statusmessage")

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "result_count")

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a List<ClubEventJsonModel>
     * adapter.
     */
    private val listAdapter =
        moshi.adapter<List<ClubEventJsonModel>>(
            Types.newParameterizedType(
                MutableList::class.java, ClubEventJsonModel::class.java
            ), emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubEventGetResponse)"
    }

    override fun fromJson(reader: JsonReader): ClubEventGetResponse {
        var errorMessage: Set<String> = emptySet()

        reader.beginObject()
        var statuscode: Int? = null
        var statusmessage: String? = null
        var resultCount: Long? = null
        var timestamp: Long? = null
        var result: List<ClubEventJsonModel>? = null
        // A flag is true when the key was present with an explicit null; its read error call was
        // already made in the loop, so the missing-field check after the loop skips that field.
        var statuscodeSet = false
        var statusmessageSet = false
        var resultCountSet = false
        var timestampSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the body are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJsonValue = intAdapter.fromJson(reader)
                    // An explicit null for a required field goes into the error set instead of
                    // throwing at once, so the remaining fields are still read.
                    if (fromJsonValue == null) {
                        errorMessage = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errorMessage)
                        statuscodeSet = true
                    } else {
                        statuscode = fromJsonValue
                    }
                }
                1 -> {
                    val fromJsonValue = stringAdapter.fromJson(reader)
                    if (fromJsonValue == null) {
                        errorMessage = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errorMessage)
                        statusmessageSet = true
                    } else {
                        statusmessage = fromJsonValue
                    }
                }
                2 -> {
                    // result_count and timestamp share the same Long adapter.
                    val fromJsonValue = longAdapter.fromJson(reader)
                    if (fromJsonValue == null) {
                        errorMessage = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errorMessage)
                        resultCountSet = true
                    } else {
                        resultCount = fromJsonValue
                    }
                }
                3 -> {
                    val fromJsonValue = longAdapter.fromJson(reader)
                    if (fromJsonValue == null) {
                        errorMessage = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errorMessage)
                        timestampSet = true
                    } else {
                        timestamp = fromJsonValue
                    }
                }
                4 -> {
                    // No null check here, because result is nullable; an explicit null or a
                    // missing key leaves it null.
                    result = listAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Absent keys are reported here. For example, a body without statuscode leaves it null
        // with statuscodeSet false, while {"statuscode":null} set the flag and was reported in the
        // loop instead.
        if (!statuscodeSet && statuscode == null) {
            errorMessage = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errorMessage)
        }

        if (!statusmessageSet && statusmessage == null) {
            errorMessage = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errorMessage)
        }

        if (!resultCountSet && resultCount == null) {
            errorMessage = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errorMessage)
        }

        if (!timestampSet && timestamp == null) {
            errorMessage = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errorMessage)
        }

        // All collected messages are thrown at once, one per line.
        if (errorMessage.isNotEmpty()) {
            throw JsonDataException(errorMessage.joinToString("\n"))
        }

        // These !! assume that every required field left null produced an entry in errorMessage
        // above.
        return ClubEventGetResponse(
            statuscode = statuscode!!,
            statusmessage = statusmessage!!,
            result_count = resultCount!!,
            timestamp = timestamp!!,
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubEventGetResponse?) {
        // Null is rejected here; callers that need to write nulls wrap the adapter with nullSafe,
        // as the message says.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value_.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value_.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value_.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        listAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
