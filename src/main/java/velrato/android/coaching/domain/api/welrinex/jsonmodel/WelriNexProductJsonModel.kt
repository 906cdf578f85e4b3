/*
 * Holds one product's required name and optional price and currency_sign, and @JsonClass asks
 * Moshi to generate its adapter.
 */
package velrato.android.coaching.domain.api.welrinex.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class WelriNexProductJsonModel(
    var name: String,
    var price: String?,
    var currency_sign: String?
) : JsonModel
