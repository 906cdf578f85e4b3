/*
 * Reads and writes MessagePutResponse as a JSON object keyed by message_id, and skips any other
 * keys on read. A missing key leaves message_id null instead of failing. Writing requires a
 * non-null response object.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessagePutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessagePutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message_id")
    /**
     * Looked up by the boxed Integer class, so the adapter's type matches the nullable Int field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "message_id")
    override fun fromJson(reader: JsonReader): MessagePutResponse? {
        var message_id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated message_id key overwrites the earlier value. For example,
                    // {"message_id":7} gives MessagePutResponse(7).
                    message_id = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return MessagePutResponse(message_id)
    }

    override fun toJson(writer: JsonWriter, value: MessagePutResponse?) {
        var value = value
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message_id")
        nullableIntAdapter.toJson(writer, value.message_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessagePutResponse)"
}
