/*
 * Reads and writes FoodInstanceApiDeleteResponse with Moshi. fromJson walks the object's keys
 * once, matches each name to its position in options, parses the value with the matching per-type
 * adapter, and collects problems in errors. Only after endObject does it either throw one
 * JsonDataException joining all the errors or build the response and copy in the status fields it
 * found. toJson writes the same five keys in the same order.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class FoodInstanceApiDeleteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodInstanceApiDeleteResponse>() {
    /**
     * selectName returns the index of the matched name, so the when branches 0 to 4 must follow
     * this order; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
            "statuscode",
            "statusmessage",
            "timestamp",
            "result_count")

    /**
     * The nullable type lets a JSON null result through without an error, unlike the four status
     * fields.
     */
    private val nullableFoodInstanceDeleteResultAdapter:
            JsonAdapter<FoodInstanceDeleteResult?> = moshi.adapter(FoodInstanceDeleteResult::class.java,
            emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusMessage")

    /**
     * Shared by timestamp and result_count; the "timestamp" argument is only the field name Moshi
     * uses in its messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FoodInstanceApiDeleteResponse" + ")"

    override fun fromJson(reader: JsonReader): FoodInstanceApiDeleteResponse? {
        // These locals stay null until their key is read, so null after the loop means the key was
        // absent or invalid.
        var result: FoodInstanceDeleteResult? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null
        var errors = setOf<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Nothing is recorded in errors here, so a null or absent result is accepted.
                    result = this.nullableFoodInstanceDeleteResultAdapter.fromJson(reader)
                }
                1 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value != null) {
                        statusCode = value
                    } else {
                        // A null statuscode does not stop the read; scanning goes on so that all
                        // bad fields end up in the one exception.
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
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"statuscode":null,"timestamp":null} records two entries and throws once, with
        // the messages on two lines; {"result":null} succeeds with a null result.
        return if (errors.isNotEmpty()) JsonDataException(errors.joinToString(
                separator = "\n")).let { throw it } else FoodInstanceApiDeleteResponse(result).apply {
            // These are mutable properties outside the constructor, so they are set afterwards; an
            // absent key leaves the property unchanged.
            statusCode?.let { this@apply.statusCode = it }
            statusMessage?.let { this@apply.statusMessage = it }
            timestamp?.let { this@apply.timestamp = it }
            resultCount?.let { this@apply.resultCount = it }
        }
    }

    override fun toJson(writer: JsonWriter, it: FoodInstanceApiDeleteResponse?) {
        // A null response is rejected rather than written; callers who need null must wrap the
        // adapter with nullSafe().
        if (it == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five keys are written in the order of options, mirroring what fromJson reads.
        writer.name("result")
        this.nullableFoodInstanceDeleteResultAdapter.toJson(writer, it.result)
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
