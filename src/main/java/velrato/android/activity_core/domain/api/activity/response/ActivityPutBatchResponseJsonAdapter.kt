/*
 * Reads and writes ActivityPutBatchResponse as a JSON object with five required keys: statuscode,
 * statusmessage, result_count, timestamp and result. The field adapters are fetched from the Moshi
 * instance once, when this adapter is built, and fromJson and toJson both reuse them. fromJson
 * walks the object key by key and records a message for each field that is null or absent. It then
 * throws one JsonDataException holding all the messages before any response is built. toJson
 * writes the same five keys in a fixed order and rejects a null value.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutBatchJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityPutBatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityPutBatchResponse>() {
    /**
     * These are the key names for selectName, and their positions 0 to 4 are the branch numbers in
     * fromJson, so reordering this list without changing the branches would send values to the
     * wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
            "result_count", "timestamp", "result")
    @JvmField
    val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "statuscode")
    @JvmField
    val statusmessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusmessage")
    /**
     * This adapter serves both result_count and timestamp, because both are Long values.
     */
    @JvmField
    val resultCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "result_count")
    @JvmField
    val resultAdapter: JsonAdapter<ActivityPutBatchJsonModel> = moshi.adapter(ActivityPutBatchJsonModel::class.java,
            emptySet(), "result")

    /**
     * The capacity 55 only sizes the buffer; the produced text,
     * GeneratedJsonAdapter(ActivityPutBatchResponse), is 46 characters long.
     */
    override fun toString(): String =
            buildString(55) {
                append("GeneratedJsonAdapter(").append("ActivityPutBatchResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): ActivityPutBatchResponse {
        // errors gathers one message per bad field, so all problems are reported together instead
        // of stopping at the first; each field has a value slot and a flag that is set when its
        // key was present but null.
        var errors = emptySet<String>(); reader.beginObject()
        var statuscode: Int? = null
        var statuscodeMissing = false
        var statusmessage: String? = null
        var statusmessageMissing = false
        var resultCount: Long? = null
        var resultCountMissing = false
        var timestamp: Long? = null
        var timestampMissing = false
        var result: ActivityPutBatchJsonModel? = null
        var resultMissing = false
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key; if a key appears
            // twice, a later non-null value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both calls are needed, because the unknown name and its whole value,
                    // including any nested object or array, must be consumed so the next pass
                    // starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value0 = statuscodeAdapter.fromJson(reader)
                    // A JSON null for this required field adds an error and sets the flag, which
                    // stops the absence check after the loop from reporting the same key again.
                    if (null == value0) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("statuscode", "statuscode", reader, errors)
                        statuscodeMissing = true
                    } else {
                        statuscode = value0
                    }
                }
                1 -> {
                    val value1 = statusmessageAdapter.fromJson(reader)
                    if (null == value1) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("statusmessage", "statusmessage", reader, errors)
                        statusmessageMissing = true
                    } else {
                        statusmessage = value1
                    }
                }
                2 -> {
                    val value2 = resultCountAdapter.fromJson(reader)
                    if (null == value2) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("result_count", "result_count", reader, errors)
                        resultCountMissing = true
                    } else {
                        resultCount = value2
                    }
                }
                3 -> {
                    val value3 = resultCountAdapter.fromJson(reader)
                    if (null == value3) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("timestamp", "timestamp", reader, errors)
                        timestampMissing = true
                    } else {
                        timestamp = value3
                    }
                }
                4 -> {
                    val value4 = resultAdapter.fromJson(reader)
                    if (null == value4) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("result", "result", reader, errors)
                        resultMissing = true
                    } else {
                        result = value4
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Here `x xor true` equals `!x`, so a missing-property message is added only when the key
        // never appeared; {"statuscode":null} yields one null error, while an object with no
        // statuscode yields one missing error.
        if ((statuscodeMissing xor true) and (if (statuscode == null) true else false))
            errors = ClusterCallbackDispatcher.missingProperty("statuscode", "statuscode", reader, errors)
        if ((statusmessageMissing xor true) and (if (statusmessage == null) true else false))
            errors = ClusterCallbackDispatcher.missingProperty("statusmessage", "statusmessage", reader, errors)
        if ((resultCountMissing xor true) and (if (resultCount == null) true else false))
            errors = ClusterCallbackDispatcher.missingProperty("result_count", "result_count", reader, errors)
        if ((timestampMissing xor true) and (if (timestamp == null) true else false))
            errors = ClusterCallbackDispatcher.missingProperty("timestamp", "timestamp", reader, errors)
        if ((resultMissing xor true) and (if (result == null) true else false))
            errors = ClusterCallbackDispatcher.missingProperty("result", "result", reader, errors)
        // The messages are joined with newlines, so two bad fields give an exception text of two
        // lines.
        if (!errors.isEmpty()) throw JsonDataException(
                errors.joinToString("\n"))
        // The non-null assertions rely on every slot being filled whenever no error was collected.
        return ActivityPutBatchResponse(statuscode!!, statusmessage!!, resultCount!!, timestamp!!,
                result!!)
    }

    override fun toJson(writer: JsonWriter, value: ActivityPutBatchResponse?): Unit {
        // A null response is refused here rather than written as a JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, and each value goes through its field
        // adapter, with timestamp sharing the Long adapter.
        writer.beginObject()
        writer.name("statuscode")
        this.statuscodeAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        this.statusmessageAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        this.resultCountAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        this.resultCountAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        this.resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
