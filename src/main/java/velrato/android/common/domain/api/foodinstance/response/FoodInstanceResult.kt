/*
 * Response model pairing a numeric instance id with a client id, mapped from snake_case JSON keys.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodInstanceResult(
    @Json(name = "inst_id") val instId: Long,
    @Json(name = "client_id") val clientId: String,
)
