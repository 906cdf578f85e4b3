/*
 * Moshi adapter that converts UserConnectionGetResponse to and from JSON. Reading walks the
 * object's keys and decodes only "result" with a list adapter built from the given Moshi. Writing
 * emits an object holding that one key.
 */
package velrato.android.features.connections.domain.api.connections.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.features.connections.domain.api.connections.jsonmodel.UserConnectionJsonModel

class UserConnectionGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserConnectionGetResponse>() {
    /**
     * selectName returns 0 for "result" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<UserConnectionJsonModel>?> =
        moshi.adapter<List<UserConnectionJsonModel>?>(
            Types.newParameterizedType(List::class.java, UserConnectionJsonModel::class.java),
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): UserConnectionGetResponse {
        // Stays null when "result" is absent, so the response then carries a null result.
        var result: List<UserConnectionJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserConnectionGetResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: UserConnectionGetResponse?) {
        if (value == null) {
            // Null responses can only be written if this adapter is wrapped with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // The "result" key is written even when result is null.
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(UserConnectionGetResponse)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserConnectionGetResponse").append(')')
    }
}
