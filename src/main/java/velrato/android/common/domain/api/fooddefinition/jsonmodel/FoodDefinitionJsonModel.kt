/*
 * A Moshi-serializable data class holding one food definition as read from JSON, with nested meal
 * products and portions keyed by string, and a default on every property so an object missing
 * those keys still parses.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel

/**
 * The generated adapter is produced at build time rather than by reflection, and the var
 * properties let callers change a parsed instance in place.
 */
@JsonClass(generateAdapter = true)
data class FoodDefinitionJsonModel(
    var id: String = "",
    var url_id: String = "",
    var name: String = "",
    var image: String? = null,
    var searchfield: String? = null,
    var nutrition_values: Map<String, Float> = mapOf(),
    var deleted: Int = 0,
    var timestamp_edit: Int = 0,
    var type: Int = 0,
    var allowed_to_add_or_edit: Boolean = false,
    var is_verified: Boolean = false,
    var group_code: Int? = null,
    var meal_products: Map<String, FoodMealJsonModel> = mapOf(),
    var barcodes: List<String> = listOf(),
    var portions: Map<String, FoodPortionJsonModel> = mapOf(),
    var user_id_owner: Int = 0,
    var club_id: Int = 0,
    var db_id: Int? = null,
    var brand: String? = null,
    var description: String? = null,
) : JsonModel
