/*
 * Converts MessagePutRequestBody to and from a JSON object with the keys message and images, using
 * a String adapter and a List<String> adapter obtained from Moshi. fromJson reads every name,
 * skipping unknown ones, and keeps a bitmask of required keys that arrived as JSON null. After the
 * object closes, it adds an error for each key that never appeared. All problems are thrown
 * together as one JsonDataException, so a result is built only when both values are non-null.
 * toJson writes both keys in a fixed order.
 */
package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class MessagePutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MessagePutRequestBody>() {
    override fun fromJson(reader: JsonReader): MessagePutRequestBody {
        var message: String? = null
        var images: List<String>? = null
        // Marks properties that were present but null, so they are not reported again as missing.
        var nulls = 0
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of the names in options.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("message", "message", reader, errors)
                        nulls = nulls or 0x1
                    } else {
                        message = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("images", "images", reader, errors)
                        nulls = nulls or 0x2
                    } else {
                        images = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A clear bit with a null value means the key never appeared; for example, {"images":[]}
        // leaves message null with bit 0x1 clear, so only this missing-key error is added and the
        // call then throws.
        if ((nulls and 0x1) == 0 && message == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError(
                "message",
                "message",
                reader,
                errors
            )
        }
        // The same check for images, with the operands in reverse order and the same result.
        if (images == null && (nulls and 0x2) == 0) {
            errors = ClusterCallbackDispatcher.addJsonParseError(
                "images",
                "images",
                reader,
                errors
            )
        }
        // Read errors and missing-key errors are thrown together, one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point means both keys held non-null values, so neither !! can throw;
        // neither property has a default, so no reflective constructor is needed.
        return MessagePutRequestBody(
            message = message!!,
            images = images!!
        )
    }

    /**
     * A null value is refused rather than written as JSON null; otherwise both keys are always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: MessagePutRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("images")
        listOfNullableEAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessagePutRequestBody)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "images"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    /**
     * A parameterized List<String> type, so Moshi supplies a collection adapter for the strings.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "images"
    )
}
