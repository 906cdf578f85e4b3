/*
 * Reads and writes UserCurrentApiResponse with Moshi by matching five JSON keys to typed
 * sub-adapters. fromJson walks the object once and records each value together with a flag saying
 * it was seen. It collects read errors in a set rather than stopping at the first one. Only after
 * the whole object is consumed does it either throw one JsonDataException joining every error or
 * build the response, copying just the fields that were present. toJson writes all five keys in a
 * fixed order.
 */
package velrato.android.common.domain.api.user.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class UserCurrentApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCurrentApiResponse>() {
    /**
     * The index order here is what the when in fromJson relies on: 0 result, 1 statuscode, 2
     * statusmessage, 3 timestamp, 4 result_count. Reordering these names would route values to the
     * wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "statuscode",
        "statusmessage", "timestamp", "result_count")

    /**
     * The adapter is nullable, so fromJson never records an error for result, whatever this
     * adapter returns.
     */
    private val nullableUserJsonModelAdapter: JsonAdapter<UserJsonModel?> =
        moshi.adapter(UserJsonModel::class.java, emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "statusMessage")

    /**
     * Shared by timestamp and result_count, which are both read as Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
        "timestamp")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCurrentApiResponse)"
    }

    override fun fromJson(reader: JsonReader): UserCurrentApiResponse? {
        var result: UserJsonModel? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null
        // The flags tell a missing key apart from a key that was read, so missing keys leave the
        // new response's starting values untouched.
        var resultSet = false
        var statusCodeSet = false
        var statusMessageSet = false
        var timestampSet = false
        var resultCountSet = false

        // Each failed field replaces this with the set returned by addJsonReadError, so failures
        // in several fields are reported together in one exception.
        var _errorMessage_ : Set<Exception> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableUserJsonModelAdapter.fromJson(reader)
                    resultSet = true
                }
                1 -> {
                    statusCode = intAdapter.fromJson(reader)
                    // A null status code is not stored as set: statusCodeSet stays false and the
                    // error is recorded, which later aborts the whole parse. statusmessage,
                    // timestamp and result_count follow the same pattern.
                    if (statusCode == null) {
                        _errorMessage_ = ClusterCallbackDispatcher.addJsonReadError("statusCode",
                            "statuscode", reader, _errorMessage_)
                    } else {
                        statusCodeSet = true
                    }
                }
                2 -> {
                    statusMessage = stringAdapter.fromJson(reader)
                    if (statusMessage == null) {
                        _errorMessage_ = ClusterCallbackDispatcher.addJsonReadError("statusMessage",
                            "statusmessage", reader, _errorMessage_)
                    } else {
                        statusMessageSet = true
                    }
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        _errorMessage_ = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp",
                            reader, _errorMessage_)
                    } else {
                        timestampSet = true
                    }
                }
                4 -> {
                    // Uses the same Long adapter as timestamp but keeps its own value and flag.
                    resultCount = longAdapter.fromJson(reader)
                    if (resultCount == null) {
                        _errorMessage_ = ClusterCallbackDispatcher.addJsonReadError("resultCount",
                            "result_count", reader, _errorMessage_)
                    } else {
                        resultCountSet = true
                    }
                }
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors are checked only after endObject, so the reader has consumed the full object even
        // when parsing fails. For example, if statuscode and timestamp both come back null, the
        // message has two lines.
        if (_errorMessage_.isNotEmpty()) {
            throw JsonDataException(_errorMessage_.joinToString("\n"))
        } else {
            val apiResponse = UserCurrentApiResponse()
            // Assigning only flagged fields means a body such as {"result":{...}} sets just
            // result, and every other field keeps the value the new object started with.
            if (resultSet) {
                apiResponse.result = result
            }
            if (statusCodeSet) {
                // The !! cannot fail here, because statusCodeSet becomes true only after a
                // non-null read.
                apiResponse.statusCode = statusCode!!
            }
            if (statusMessageSet) {
                apiResponse.statusMessage = statusMessage!!
            }
            if (timestampSet) {
                apiResponse.timestamp = timestamp!!
            }
            if (resultCountSet) {
                apiResponse.resultCount = resultCount!!
            }
            return apiResponse
        }
    }

    override fun toJson(writer: JsonWriter, value: UserCurrentApiResponse?) {
        // The whole value must be non-null; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when result is null, under the JSON names that fromJson
        // expects (statuscode, result_count), so output can be read back by this adapter.
        writer.beginObject()
        writer.name("result")
        nullableUserJsonModelAdapter.toJson(writer, value.result)
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusMessage)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result_count")
        longAdapter.toJson(writer, value.resultCount)
        writer.endObject()
    }
}
