/*
 * Ties ApiResponseParser to the current-user response: it names UserCurrentApiResponse as the
 * class to parse, with UserJsonModel as the item type. It has no state and no dependencies, so the
 * injected constructor takes nothing.
 */
package velrato.android.common.domain.api.user.response

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class UserCurrentApiResponseParser @Inject constructor(

) : ApiResponseParser<UserCurrentApiResponse, UserJsonModel>() {
    override val apiResponseType: Class<UserCurrentApiResponse>
        get() = UserCurrentApiResponse::class.java
}
