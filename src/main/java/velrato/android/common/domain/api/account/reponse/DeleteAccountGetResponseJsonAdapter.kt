/*
 * Decodes and encodes DeleteAccountGetResponse through Moshi's streaming reader and writer, with
 * one delegate adapter per value type. fromJson walks the object once and routes each key through
 * the options table to a local slot. It then checks for absent required fields and throws a single
 * JsonDataException if any problem was recorded. The *_set flags link the two phases: a field that
 * arrived as JSON null is reported once as an unexpected null and not again as missing. toJson
 * writes the five keys in fixed order and refuses a null root value.
 */
package velrato.android.common.domain.api.account.reponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.account.jsonmodel.DeleteAccountJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class DeleteAccountGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountGetResponse>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode",
        "statusmessage",
        "result_count",
        "timestamp",
        "result"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "statuscode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "statusmessage"
    )
    /**
     * Shared by result_count and timestamp, both Kotlin Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "result_count"
    )
    /**
     * The only nullable slot: a null or absent "result" is not an error and leaves the field null.
     */
    private val nullableDeleteAccountJsonModelAdapter: JsonAdapter<DeleteAccountJsonModel?> =
        moshi.adapter<DeleteAccountJsonModel?>(
            DeleteAccountJsonModel::class.java,
            emptySet(),
            "result"
        )

    /**
     * Builds the response only when all four required fields received non-null values; otherwise
     * it throws with every recorded problem, e.g. an object with statuscode null and no timestamp
     * yields two messages joined by a newline.
     */
    override fun fromJson(reader: JsonReader): DeleteAccountGetResponse {
        // Errors for null or missing properties are collected and reported together
        var errors: Set<String> = emptySet()
        var result: DeleteAccountJsonModel?
        result = null
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        reader.beginObject()
        var statuscode_set = false
        var statusmessage_set = false
        var result_count_set = false
        var timestamp_set = false
        // Keys may come in any order; a repeated key overwrites the earlier value, but an error
        // recorded for an earlier null stays in the set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val statuscode_ = intAdapter.fromJson(reader)
                    if (statuscode_ == null) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("statuscode", "statuscode", reader, errors)
                        // Marks the field as seen so the missing-property check after the loop
                        // does not report it a second time.
                        statuscode_set = true
                    } else {
                        statuscode = statuscode_
                    }
                }
                1 -> {
                    val statusmessage_ = stringAdapter.fromJson(reader)
                    if (statusmessage_ == null) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("statusmessage", "statusmessage", reader, errors)
                        statusmessage_set = true
                    } else {
                        statusmessage = statusmessage_
                    }
                }
                2 -> {
                    val result_count_ = longAdapter.fromJson(reader)
                    if (result_count_ == null) {
                        errors =
                            ClusterCallbackDispatcher.unexpectedNull("result_count", "result_count", reader, errors)
                        result_count_set = true
                    } else {
                        result_count = result_count_
                    }
                }
                3 -> {
                    val timestamp_ = longAdapter.fromJson(reader)
                    if (timestamp_ == null) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("timestamp", "timestamp", reader, errors)
                        timestamp_set = true
                    } else {
                        timestamp = timestamp_
                    }
                }
                4 -> result = nullableDeleteAccountJsonModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A field counts as missing only if it was never seen: not flagged by a null and not
        // assigned a value.
        if (!statuscode_set && statuscode == null) {
            errors = ClusterCallbackDispatcher.missingProperty("statuscode", "statuscode", reader, errors)
        }
        if (!statusmessage_set && statusmessage == null) {
            errors = ClusterCallbackDispatcher.missingProperty("statusmessage", "statusmessage", reader, errors)
        }
        if (!result_count_set && result_count == null) {
            errors = ClusterCallbackDispatcher.missingProperty("result_count", "result_count", reader, errors)
        }
        if (!timestamp_set && timestamp == null) {
            errors = ClusterCallbackDispatcher.missingProperty("timestamp", "timestamp", reader, errors)
        }
        // Thrown after endObject, so the whole object has been consumed before decoding fails.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! operators cannot throw here: each required field that is still null has added an
        // entry to errors, which is empty at this point.
        return DeleteAccountGetResponse(
            statuscode = statuscode!!,
            statusmessage = statusmessage!!,
            result_count = result_count!!,
            timestamp = timestamp!!,
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteAccountGetResponse?) {
        if (value == null) {
            // Null roots are rejected rather than written as JSON null; the message points to
            // nullSafe() as the way to allow them.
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
        // The key is written unconditionally; the null case is left to the nullable adapter.
        writer.name("result")
        nullableDeleteAccountJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAccountGetResponse)"
}
