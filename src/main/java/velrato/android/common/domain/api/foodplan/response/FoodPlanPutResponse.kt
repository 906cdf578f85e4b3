/*
 * Holds the reply to a food-plan PUT, whose only field is a required result model.
 */
package velrato.android.common.domain.api.foodplan.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanPutResultJsonModel

@JsonClass(generateAdapter = true)
data class FoodPlanPutResponse(
    var result: FoodPlanPutResultJsonModel
)
