/*
 * Converts UserPrivacyRequestBody to and from a JSON object with one required key,
 * user_privacy_settings, and hands the nested value to Moshi's adapter for UserPrivacyJsonModel.
 * Reading gathers problems into a set of messages instead of stopping at the first one, then
 * throws them together. Unknown keys are skipped.
 */
package velrato.android.common.domain.api.userprivacy.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * GENERATED CLASS. DO NOT CHANGE!
 */
class UserPrivacyRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacyRequestBody>() {

    /**
     * The key list is encoded once, so selectName returns 0 for user_privacy_settings and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_privacy_settings")
    private val userPrivacyJsonModelAdapter: JsonAdapter<UserPrivacyJsonModel> = moshi.adapter(UserPrivacyJsonModel::class.java, emptySet(), "userPrivacySettings")

    override fun fromJson(reader: JsonReader): UserPrivacyRequestBody? {
        var userPrivacySettings: UserPrivacyJsonModel? = null
        // Set once a null value was already reported, so the field is not also reported as missing
        var nullReportedUserPrivacySettings = false

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key repeats, each occurrence is read again and the last non-null value is
            // kept.
            when (reader.selectName(options)) {
                0 -> {
                    val value = userPrivacyJsonModelAdapter.fromJson(reader)
                    // An explicit JSON null is recorded as a read error and not stored, because
                    // the property is non-null.
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userPrivacySettings", "user_privacy_settings", reader, errors)
                        nullReportedUserPrivacySettings = true
                        continue
                    }
                    userPrivacySettings = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the key never appeared, which records a second kind of error. For example,
        // the input {} lands here.
        if (userPrivacySettings == null && !nullReportedUserPrivacySettings) {
            errors = ClusterCallbackDispatcher.addJsonParseError("userPrivacySettings", "user_privacy_settings", reader, errors)
        }

        // All messages are joined with newlines into one exception, so a bad body never yields a
        // partial object.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return UserPrivacyRequestBody(
            userPrivacySettings = userPrivacySettings!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPrivacyRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_privacy_settings")
        userPrivacyJsonModelAdapter.toJson(writer, value.userPrivacySettings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPrivacyRequestBody)"
    }
}
