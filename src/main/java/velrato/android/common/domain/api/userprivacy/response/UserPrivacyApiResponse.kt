/*
 * Response envelope whose nullable result holds the privacy settings, exposed through the
 * GetResponseWithResult interface.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.JsonClass

import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
data class UserPrivacyApiResponse(
    override var result: UserPrivacySettings?
) : GetResponseWithResult<UserPrivacySettings>
