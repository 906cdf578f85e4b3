/*
 * Wraps a nullable list of social update models under one "result" field, so it fits the
 * list-result response interface.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class SocialUpdateApiResponse(override var result: List<SocialUpdateJsonModel>?) :
    GetResponseWithListResult<SocialUpdateJsonModel>
