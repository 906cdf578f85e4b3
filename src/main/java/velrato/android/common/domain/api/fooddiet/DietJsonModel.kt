/*
 * Holds one diet's carb, protein and fat as required longs, plus four text fields that default to
 * empty strings.
 */
package velrato.android.common.domain.api.fooddiet

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class DietJsonModel(
    var carb: Long,
    var protein: Long,
    var fat: Long,
    var name: String = "",
    var description: String = "",
    var type: String = "",
    var select: String = "") : JsonModel
