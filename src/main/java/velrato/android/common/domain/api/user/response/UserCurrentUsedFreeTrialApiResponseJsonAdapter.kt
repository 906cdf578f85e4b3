/*
 * Reads and writes UserCurrentUsedFreeTrialApiResponse, whose JSON object has one key of interest,
 * result. fromJson reads result with a nullable adapter and skips every other key, so an absent
 * result and an explicit null both give a response with result null. toJson writes that single
 * key, null included.
 */
package velrato.android.common.domain.api.user.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.user.jsonmodel.UserCurrentUsedFreeTrialJsonModel

class UserCurrentUsedFreeTrialApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCurrentUsedFreeTrialApiResponse>() {
    /**
     * With only one option, selectName yields 0 for result and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableUserCurrentUsedFreeTrialJsonModelAdapter:
        JsonAdapter<UserCurrentUsedFreeTrialJsonModel?> =
            moshi.adapter(UserCurrentUsedFreeTrialJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): UserCurrentUsedFreeTrialApiResponse? {
        var result: UserCurrentUsedFreeTrialJsonModel? = null
        var _errorMessage_ : Set<Exception> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If result appears more than once, each match overwrites the last, so the
                    // final occurrence wins.
                    result = nullableUserCurrentUsedFreeTrialJsonModelAdapter.fromJson(reader)
                }
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        _errorMessage_.let {
            if (_errorMessage_.isNotEmpty()) {
                throw JsonDataException(it.joinToString("\n"))
            }
        }
        // Built through the constructor once the object is fully consumed; result is null unless
        // the key was present with a value.
        return UserCurrentUsedFreeTrialApiResponse(result=result)
    }

    override fun toJson(writer: JsonWriter, value: UserCurrentUsedFreeTrialApiResponse?) {
        // Only a null response object is rejected here; a null result inside it is written as JSON
        // null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableUserCurrentUsedFreeTrialJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCurrentUsedFreeTrialApiResponse)"
    }
}
