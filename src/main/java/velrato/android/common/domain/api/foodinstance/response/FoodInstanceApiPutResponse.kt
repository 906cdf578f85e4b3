/*
 * Holds the reply to a food-instance put. Its result is non-null, so getResults always returns
 * exactly one element.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse

@JsonClass(generateAdapter = true)
data class FoodInstanceApiPutResponse(

    @Json(name = "result")
    val result: FoodInstanceResult
) : BaseApiResponse<FoodInstanceResult>() {

    override fun getResults(): List<FoodInstanceResult> = mutableListOf(result)
}
