/*
 * Detail response that carries at most one social update model under "result". getResults exposes
 * it as a list to satisfy the BaseApiResponse contract.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

@JsonClass(generateAdapter = true)
class SocialUpdateDetailApiResponse : BaseApiResponse<SocialUpdateJsonModel>() {
    @Json(name = "result")
    var result: SocialUpdateJsonModel? = null

    override fun getResults(): List<SocialUpdateJsonModel> {
        // The local copy lets the mutable property be smart-cast to non-null.
        val result = result
        // Example: a present model yields a one-element list, and a null result yields an empty
        // list.
        return if (result != null) {
            mutableListOf(result)
        } else {
            ArrayList()
        }
    }
}
