/*
 * Moshi adapter for the response envelope. It reads only the "result" key, skips every other key,
 * and delegates the profile object to the adapter Moshi supplies for UserProfileJsonModel.
 */
package velrato.android.common.domain.api.userprofile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel

class UserProfileApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * The delegate is resolved once from the Moshi instance. A JSON null for result therefore
     * reaches the envelope as null without any error.
     */
    private val nullableUserProfileJsonModelAdapter: JsonAdapter<UserProfileJsonModel?> =
            moshi.adapter<UserProfileJsonModel?>(UserProfileJsonModel::class.java, emptySet(), "result")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfileApiResponse)"
    override fun fromJson(reader: JsonReader): UserProfileApiResponse {
        var result0: UserProfileJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave result0 null. A repeated key keeps
                // the last value.
                0 -> result0 = nullableUserProfileJsonModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence mask is needed here, because a missing result is simply passed as null.
        return UserProfileApiResponse(
            result = result0
        )
    }

    /**
     * The result key is always written. Whether a null result appears as null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableUserProfileJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
