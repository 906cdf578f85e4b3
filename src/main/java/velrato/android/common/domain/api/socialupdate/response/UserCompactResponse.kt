/*
 * Wraps a nullable list of compact user models under one "result" field, matching the list-result
 * response interface.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class UserCompactResponse(override var result: List<UserCompactJsonModel>?) :
    GetResponseWithListResult<UserCompactJsonModel>
