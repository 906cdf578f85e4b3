/*
 * Carries one food portion's id, name, weight, amount, unit and default flag as a Moshi JSON
 * model, each field with a fallback value.
 */
package velrato.android.common.domain.api.foodportion.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FoodPortionJsonModel(
        var id: Int = 0,
        var name: String? = "",
        var weight: Int = 0,
        var amount: Double = 0.0,
        var unit: String = "",
        val default: Boolean = false) : JsonModel
