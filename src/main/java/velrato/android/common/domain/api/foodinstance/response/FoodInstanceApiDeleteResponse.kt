/*
 * Holds the reply to a food-instance delete. Its nullable result is exposed through getResults as
 * a list of zero or one element, so callers can read it like other list responses.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse

@JsonClass(generateAdapter = true)
data class FoodInstanceApiDeleteResponse(

    @Json(name = "result")
    val result: FoodInstanceDeleteResult?
) : BaseApiResponse<FoodInstanceDeleteResult>() {

    override fun getResults(): List<FoodInstanceDeleteResult> {
            val list = mutableListOf<FoodInstanceDeleteResult>()
            // A null result gives an empty list, not null.
            result?.run {
                list.add(this)
            }
            return list
        }
}
