/*
 * Mutable holder for the privacy model carried under user_privacy_settings. It stays null when the
 * JSON leaves that key out.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

@JsonClass(generateAdapter = true)
class UserPrivacySettings {

    @Json(name = "user_privacy_settings")
    var userPrivacySettings: UserPrivacyJsonModel? = null
}
