/*
 * Holds one meal product entry; portion_id defaults to 0 when omitted, while amount and weight
 * must be given.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FoodMealJsonModel(
    val portion_id: Int = 0,
    val amount: String,
    val weight: String
) : JsonModel
