/*
 * Converts ActivityDeleteBatchResponse to and from a JSON object with Moshi. fromJson reads each
 * key once, routes it by its position in options to a delegate adapter built in the constructor,
 * and stores the value in a local slot; unknown keys are skipped. Errors are gathered into one set
 * and thrown together, and the object is built only when none occurred. toJson writes the fields
 * back under the same keys.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityDeleteBatchJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class ActivityDeleteBatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDeleteBatchResponse>() {
    /**
     * selectName returns a key's index here, 0 for statuscode through 4 for result, or -1 if the
     * key is unlisted; the when branches in fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count",
            "timestamp", "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statuscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "result_count")
    private val jsonModelAdapter: JsonAdapter<ActivityDeleteBatchJsonModel> =
            moshi.adapter(ActivityDeleteBatchJsonModel::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDeleteBatchResponse)"

    /**
     * Expects the reader to be at a JSON object, and reports every missing or null field at once
     * instead of stopping at the first.
     */
    override fun fromJson(reader: JsonReader): ActivityDeleteBatchResponse {
        // Each field has a nullable slot and an ErrorOccurred flag; the flag marks a key that was
        // present but decoded to null, so the absence check after the loop does not report that
        // field a second time.
        var _errors: Set<String> = emptySet()
        reader.beginObject()
        var statuscode: Int? = null
        var statuscodeErrorOccurred: Boolean = false
        var statusmessage: String? = null
        var statusmessageErrorOccurred: Boolean = false
        var result_count: Long? = null
        var result_countErrorOccurred: Boolean = false
        var timestamp: Long? = null
        var timestampErrorOccurred: Boolean = false
        var result: ActivityDeleteBatchJsonModel? = null
        var resultErrorOccurred: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _temp = intAdapter.fromJson(reader)
                    if (_temp == null) {
                        // A null value records a read error and leaves statuscode unset, and
                        // decoding goes on so later fields are still checked; the four branches
                        // below follow the same pattern.
                        _errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, _errors)
                        statuscodeErrorOccurred = true
                    } else {
                        // A repeated key overwrites the earlier value, but an earlier null keeps
                        // its error, so {"statuscode":null,"statuscode":200} still fails.
                        statuscode = _temp
                    }
                }
                1 -> {
                    val _temp_1 = stringAdapter.fromJson(reader)
                    if (_temp_1 == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader,
                                _errors)
                        statusmessageErrorOccurred = true
                    } else {
                        statusmessage = _temp_1
                    }
                }
                2 -> {
                    val _temp_2 = longAdapter.fromJson(reader)
                    if (_temp_2 == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader,
                                _errors)
                        result_countErrorOccurred = true
                    } else {
                        result_count = _temp_2
                    }
                }
                3 -> {
                    val _temp_3 = longAdapter.fromJson(reader)
                    if (_temp_3 == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, _errors)
                        timestampErrorOccurred = true
                    } else {
                        timestamp = _temp_3
                    }
                }
                4 -> {
                    val _temp_4 = jsonModelAdapter.fromJson(reader)
                    if (_temp_4 == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, _errors)
                        resultErrorOccurred = true
                    } else {
                        result = _temp_4
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its whole value, nested content included, leaving the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null with no read error was absent from the object and gets a parse error
        // instead; for example {"statuscode":200} yields four, for statusmessage, result_count,
        // timestamp and result.
        if (!statuscodeErrorOccurred && statuscode == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, _errors)
        }
        if (!statusmessageErrorOccurred && statusmessage == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, _errors)
        }
        if (!result_countErrorOccurred && result_count == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, _errors)
        }
        if (!timestampErrorOccurred && timestamp == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, _errors)
        }
        if (!resultErrorOccurred && result == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, _errors)
        }
        // Messages are joined one per line into a single exception; past this check _errors is
        // empty, so every !! below finds its slot set.
        if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
        return ActivityDeleteBatchResponse(
                statuscode = statuscode!!,
                statusmessage = statusmessage!!,
                result_count = result_count!!,
                timestamp = timestamp!!,
                result = result!!
        )
    }

    /**
     * Writes all five keys in a fixed order; a null value is refused with
     * KotlinNullPointerException, so callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ActivityDeleteBatchResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        jsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
