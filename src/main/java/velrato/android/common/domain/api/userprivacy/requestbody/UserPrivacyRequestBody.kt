/*
 * Wraps a privacy settings model as a request body, serialized by Moshi under the single JSON key
 * user_privacy_settings.
 */
package velrato.android.common.domain.api.userprivacy.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

@JsonClass(generateAdapter = true)
data class UserPrivacyRequestBody(

    @Json(name = "user_privacy_settings")
    val userPrivacySettings: UserPrivacyJsonModel
)
