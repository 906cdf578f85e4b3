/*
 * Converts SendVerificationEmailPostResponse to and from JSON with Moshi's streaming API, using an
 * int and a string delegate adapter. fromJson reads the object once and collects an error for each
 * required field that is null or absent. It then throws one JsonDataException listing them all
 * before any object is built. toJson writes both keys in fixed order and rejects a null root.
 */
package velrato.android.common.domain.api.account.reponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class SendVerificationEmailPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendVerificationEmailPostResponse>() {

    /**
     * Index 0 is statuscode and index 1 is statusmessage, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage")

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
     * Both fields are required; for example {"statuscode": 200} fails with a single
     * missing-property message for statusmessage.
     */
    override fun fromJson(reader: JsonReader): SendVerificationEmailPostResponse {
        // Errors for null or missing properties are collected and reported together
        var errors: Set<String> = emptySet()
        var statuscode: Int? = null
        var statusmessage: String? = null
        reader.beginObject()
        var statuscode_set = false
        var statusmessage_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key or
                    // the object end.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val statuscode_ = intAdapter.fromJson(reader)
                    if (statuscode_ == null) {
                        errors = ClusterCallbackDispatcher.unexpectedNull("statuscode", "statuscode", reader, errors)
                        // Flagging the field stops the later absence check from reporting the same
                        // field again.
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
            }
        }
        reader.endObject()
        if (!statuscode_set && statuscode == null) {
            errors = ClusterCallbackDispatcher.missingProperty("statuscode", "statuscode", reader, errors)
        }
        // Same test as for statuscode with the operands swapped; because of && the order does not
        // change the result.
        if (statusmessage == null && !statusmessage_set) {
            errors = ClusterCallbackDispatcher.missingProperty("statusmessage", "statusmessage", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set, which means both locals hold non-null values.
        return SendVerificationEmailPostResponse(
            statuscode = statuscode!!,
            statusmessage = statusmessage!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SendVerificationEmailPostResponse?) {
        if (value == null) {
            // A null root throws instead of producing JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendVerificationEmailPostResponse)"
}
