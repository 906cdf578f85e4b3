/*
 * Holds the fields of a food definition for serialization as a JSON request body, nesting the
 * nutrient values and an optional string-keyed map of FoodMealJsonModel entries.
 */
package velrato.android.common.domain.api.fooddefinition.requestbody

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel
import velrato.android.common.domain.api.fooddefinition.jsonmodel.NutrientValueJsonModel

/**
 * Property names, including the snake_case ones, become JSON keys unchanged because none carries a
 * name annotation.
 */
@JsonClass(generateAdapter = true)
data class FoodDefinitionJsonRequestBody (
        val name: String,
        val brand: String?,
        val searchfield: String?,
        val image: String?,
        val type: Int,
        val language: String,
        val description: String?,
        val group_code: Int?,
        val nutrition_values: NutrientValueJsonModel,
        val meal_products: Map<String, FoodMealJsonModel>?
) : JsonModel
