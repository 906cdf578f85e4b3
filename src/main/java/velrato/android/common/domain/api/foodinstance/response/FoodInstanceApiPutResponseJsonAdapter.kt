/*
 * Reads and writes FoodInstanceApiPutResponse with Moshi. It follows the same scheme as the delete
 * adapter, except that result is required here. fromJson scans the keys once, dispatches on the
 * index in options and records each invalid value in errors. After endObject, a missing result
 * adds one more error; then any errors are thrown together as one JsonDataException, otherwise the
 * response is built and the status fields are copied in. toJson writes all five keys in the same
 * order.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class FoodInstanceApiPutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodInstanceApiPutResponse>() {
    /**
     * The when branches 0 to 4 below depend on this order, since selectName returns the index of
     * the matched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
            "statuscode",
            "statusmessage",
            "timestamp",
            "result_count")

    /**
     * This uses the non-null type, so a JSON null for result counts as an error, not a value.
     */
    private val foodInstanceResultAdapter: JsonAdapter<FoodInstanceResult> =
            moshi.adapter(FoodInstanceResult::class.java, emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusMessage")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FoodInstanceApiPutResponse" + ")"

    override fun fromJson(reader: JsonReader): FoodInstanceApiPutResponse? {
        // After the loop, a null here means result was absent, or present but null.
        var result: FoodInstanceResult? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null
        var errors = setOf<String>()
        // Set when "result" was present but null, so it is not reported as missing as well.
        var resultWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = this.foodInstanceResultAdapter.fromJson(reader)
                    if (value != null) {
                        result = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result",
                                "result", reader, errors)
                        resultWasNull = true
                    }
                }
                1 -> {
                    // A null status value is recorded rather than thrown at once, so every bad
                    // field is reported together.
                    val value = this.intAdapter.fromJson(reader)
                    if (value != null) {
                        statusCode = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusCode",
                                "statuscode", reader, errors)
                    }
                }
                2 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value != null) {
                        statusMessage = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusMessage",
                                "statusmessage", reader, errors)
                    }
                }
                3 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value != null) {
                        timestamp = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp",
                                "timestamp", reader, errors)
                    }
                }
                4 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value != null) {
                        resultCount = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("resultCount",
                                "result_count", reader, errors)
                    }
                }
                -1 -> {
                    // The unknown name and its value are both skipped, keeping the reader aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: a body with no "result" key records a missing-field error here. A body with
        // "result":null already recorded a null error in the loop and skips this one, so each case
        // is reported once.
        if (result == null && !resultWasNull) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors)
        }
        return if (errors.isNotEmpty()) JsonDataException(errors.joinToString(
                separator = "\n")).let { throw it } else FoodInstanceApiPutResponse(result!!).apply {
            // Status fields are optional: each one is set only if its key was read, and otherwise
            // keeps its existing value.
            statusCode?.let { this@apply.statusCode = it }
            statusMessage?.let { this@apply.statusMessage = it }
            timestamp?.let { this@apply.timestamp = it }
            resultCount?.let { this@apply.resultCount = it }
        }
    }

    override fun toJson(writer: JsonWriter, it: FoodInstanceApiPutResponse?) {
        // A null response is rejected instead of written; wrap the adapter with nullSafe() to
        // allow null.
        if (it == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys mirror the order of options, so the output has the shape that fromJson reads.
        writer.name("result")
        this.foodInstanceResultAdapter.toJson(writer, it.result)
        writer.name("statuscode")
        this.intAdapter.toJson(writer, it.statusCode)
        writer.name("statusmessage")
        this.stringAdapter.toJson(writer, it.statusMessage)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, it.timestamp)
        writer.name("result_count")
        this.longAdapter.toJson(writer, it.resultCount)
        writer.endObject()
    }
}
