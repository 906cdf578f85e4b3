/*
 * Response model for the used-free-trial endpoint. It is a data class whose only field, the
 * nullable result, fulfils GetResponseWithResult, so a missing or null result gives null instead
 * of failing.
 */
package velrato.android.common.domain.api.user.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.user.jsonmodel.UserCurrentUsedFreeTrialJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UserCurrentUsedFreeTrialApiResponse(
    override var result: UserCurrentUsedFreeTrialJsonModel?
) : GetResponseWithResult<UserCurrentUsedFreeTrialJsonModel>
