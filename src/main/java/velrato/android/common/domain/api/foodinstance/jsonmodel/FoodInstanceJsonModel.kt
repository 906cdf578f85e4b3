/*
 * Mutable record of one food entry, with each property tied to its snake_case JSON key. Numbers
 * default to zero and the two string ids to null, and its adapter keeps these defaults for keys
 * absent from the JSON.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class FoodInstanceJsonModel : JsonModel {
    @Json(name = "inst_id")
    var instId: Int = 0
    @Json(name = "food_id")
    var foodId: String? = null
    @Json(name = "date")
    var date: Int = 0
    @Json(name = "timestamp_edit")
    var timestampEdit: Int = 0
    @Json(name = "portion_id")
    var portionId: Int = 0
    @Json(name = "amount")
    var amount: Double = 0.0
    @Json(name = "eaten")
    var eaten: Int = 0
    @Json(name = "eattime")
    var eatTime: Int = 0
    @Json(name = "weight")
    var weight: Double = 0.0
    @Json(name = "deleted")
    var deleted: Int = 0
    @Json(name = "client_id")
    var clientId: String? = null
}
