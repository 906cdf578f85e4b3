/*
 * Wraps an optional user profile under the "result" key as a GetResponseWithResult, with Moshi
 * generating its adapter.
 */
package velrato.android.common.domain.api.userprofile.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
data class UserProfileApiResponse(
    override var result: UserProfileJsonModel?
) : GetResponseWithResult<UserProfileJsonModel>
