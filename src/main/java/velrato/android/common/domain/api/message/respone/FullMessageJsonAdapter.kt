/*
 * Reads and writes FullMessage as a JSON object with a single message string key. Other keys are
 * ignored on read.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FullMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")
    override fun fromJson(reader: JsonReader): FullMessage? {
        var message: String? = null
        var errors: Set<String> = emptySet()
        // Bit 0 is cleared once "message" has been read
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives selectName -1, and that key and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // A JSON null for message is recorded instead of thrown at once. The whole
                        // object is consumed first, and the failure comes at the errors check
                        // after endObject.
                        errors = ClusterCallbackDispatcher.addJsonReadError("message", "message", reader, errors)
                    } else {
                        message = value
                    }
                    localMask = localMask and 0x1.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // A mask equal to ~1 means message was seen, and a null value has already thrown above.
        // For example, {} gives FullMessage(""), and {"message":"hi","x":1} gives
        // FullMessage("hi").
        var result = if (localMask == 0x1.inv()) {
            FullMessage(message!!)
        } else {
            FullMessage(message ?: "")
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: FullMessage?) {
        var value = value
        // Writing a null value directly throws, so nullable values must go through nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FullMessage)"
}
