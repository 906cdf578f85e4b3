/*
 * Response model for the current-user endpoint, carrying one optional user under the JSON key
 * result. getResults presents that user as a list of zero or one item for the BaseApiResponse
 * contract.
 */
package velrato.android.common.domain.api.user.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class UserCurrentApiResponse : BaseApiResponse<UserJsonModel>() {

    @Json(name = "result")
    var result: UserJsonModel? = null

    /**
     * Builds a fresh list on each call: empty when result is null, otherwise one element holding
     * result.
     */
    override fun getResults(): MutableList<UserJsonModel> {
        val results: MutableList<UserJsonModel> = ArrayList<UserJsonModel>()
        result?.let {
            results.add(it)
        }
        return results
    }
}
