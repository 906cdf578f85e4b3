/*
 * Converts UserPrivacyApiResponse to and from a JSON object with the single key result, and passes
 * the nested object to Moshi's UserPrivacySettings adapter. Reading never reports errors. Unknown
 * keys are skipped, and a missing or null result gives a response whose result is null.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * GENERATED CLASS. DO NOT CHANGE!
 */
class UserPrivacyApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacyApiResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableUserPrivacySettingsAdapter: JsonAdapter<UserPrivacySettings> = moshi.adapter(UserPrivacySettings::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): UserPrivacyApiResponse? {
        var result: UserPrivacySettings? = null

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Whatever the nested adapter returns, null included, replaces any earlier
                    // value, so the last of repeated keys wins.
                    result = nullableUserPrivacySettingsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserPrivacyApiResponse(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPrivacyApiResponse?) {
        // Only a non-null response can be written. The result key is always emitted, and a null
        // result is passed to the nested adapter as it is.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableUserPrivacySettingsAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPrivacyApiResponse)"
    }
}
