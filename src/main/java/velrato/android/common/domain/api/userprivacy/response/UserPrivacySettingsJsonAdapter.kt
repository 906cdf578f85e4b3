/*
 * Converts UserPrivacySettings to and from a JSON object with the optional key
 * user_privacy_settings, and passes the nested model to Moshi's UserPrivacyJsonModel adapter. The
 * class is built with a no-arg constructor and a mutable property, so reading first collects the
 * value and a presence flag, then assigns them inside apply. Unknown keys are skipped, and no
 * input produces an error.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

import kotlin.KotlinNullPointerException

/**
 * GENERATED CLASS. DO NOT CHANGE!
 */
class UserPrivacySettingsJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacySettings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_privacy_settings")
    private val nullableUserPrivacyJsonModelAdapter: JsonAdapter<UserPrivacyJsonModel> = moshi.adapter(UserPrivacyJsonModel::class.java, emptySet(), "userPrivacySettings")

    override fun fromJson(reader: JsonReader): UserPrivacySettings? {
        var userPrivacySettings: UserPrivacyJsonModel? = null 
        // Tells an absent key apart from an explicit JSON null, since both leave the local
        // variable null.
        var seenUserPrivacySettings = false

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is accepted here, and the last of repeated keys wins.
                    userPrivacySettings = nullableUserPrivacyJsonModelAdapter.fromJson(reader) 
                    seenUserPrivacySettings = true 
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserPrivacySettings().apply {
            // Assigns only when the key appeared, so input such as {} keeps the constructor's
            // default of null for the property.
            if (seenUserPrivacySettings) {
                this.userPrivacySettings = userPrivacySettings
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: UserPrivacySettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_privacy_settings")
        nullableUserPrivacyJsonModelAdapter.toJson(writer, value.userPrivacySettings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPrivacySettings)"
    }
}
