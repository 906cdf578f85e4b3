/*
 * Carries one product's name and optional price for a request body, serialized by Moshi.
 */
package velrato.android.coaching.domain.api.welrinex.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class WelriNexProductRequestBody(
    var name: String,
    var price: Float?
) : JsonModel
