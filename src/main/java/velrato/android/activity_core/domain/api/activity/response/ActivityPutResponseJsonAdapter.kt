/*
 * Converts ActivityPutResponse to and from a JSON object that must carry statuscode,
 * statusmessage, result_count, timestamp and result. The constructor asks Moshi for one adapter
 * per field type, and both directions share these adapters. When reading, each known key is
 * decoded into a local slot, and nulls and absent keys become error messages. Those messages are
 * thrown together as a JsonDataException, so a response is built only from complete input. When
 * writing, the five keys are emitted in a fixed order, and a null response is refused.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityPutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityPutResponse>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so this list and the
     * when branches must change together.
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
     * Decodes both result_count and timestamp, which share the Long type.
     */
    @JvmField
    val resultCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "result_count")
    @JvmField
    val resultAdapter: JsonAdapter<ActivityPutJsonModel> = moshi.adapter(ActivityPutJsonModel::class.java,
            emptySet(), "result")

    /**
     * The 50 is only an initial capacity; the text GeneratedJsonAdapter(ActivityPutResponse) has
     * 41 characters.
     */
    override fun toString(): String =
            buildString(50) {
                append("GeneratedJsonAdapter(").append("ActivityPutResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): ActivityPutResponse {
        // Each field keeps a nullable slot and a flag for an explicit JSON null, and errors
        // accumulates messages so every bad field appears in one exception.
        var errors = emptySet<String>(); reader.beginObject()
        var statuscode: Int? = null
        var statuscodeMissing = false
        var statusmessage: String? = null
        var statusmessageMissing = false
        var resultCount: Long? = null
        var resultCountMissing = false
        var timestamp: Long? = null
        var timestampMissing = false
        var result: ActivityPutJsonModel? = null
        var resultMissing = false
        while (reader.hasNext()) {
            // A key outside options yields -1, and a repeated known key is decoded again, with a
            // non-null value overwriting the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and its entire value, nested structures included, are skipped
                    // together so that the reader ends up at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value0 = statuscodeAdapter.fromJson(reader)
                    // An explicit null is reported once here, and the flag then keeps the later
                    // missing check from adding a second message for this key.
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
        // Here `flag xor true` means the key was never seen as null, so an absent key gets one
        // missing message; for example, {"statusmessage":"ok"} alone adds four missing messages,
        // one each for statuscode, result_count, timestamp and result.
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
        // A single exception carries all collected messages, one per line.
        if (!errors.isEmpty()) throw JsonDataException(
                errors.joinToString("\n"))
        // This call is reached only with an empty errors set, and the !! assertions depend on each
        // slot having been filled in that case.
        return ActivityPutResponse(statuscode!!, statusmessage!!, resultCount!!, timestamp!!, result!!)
    }

    override fun toJson(writer: JsonWriter, value: ActivityPutResponse?): Unit {
        // Writing a null response throws instead of producing a JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // The fields are written in options order, each through the adapter it was read with, so
        // timestamp goes through the Long adapter too.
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
