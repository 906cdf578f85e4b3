/*
 * Holds one day of nutrition history read from JSON. The four percentage fields default to 0 and
 * the date defaults to an empty string. hasData is true when at least one percentage is non-zero,
 * so a day with a date but all-zero percentages counts as empty.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class NutritionHistoryItemJsonModel : JsonModel {
    @Json(name = "calories_perc") var caloriesPerc: Int = 0
    @Json(name = "carbs_perc") var carbsPerc: Int = 0
    @Json(name = "fats_perc") var fatsPerc: Int = 0
    @Json(name = "proteins_perc") var proteinsPerc: Int = 0
    @Json(name = "date") var date: String = ""

    fun hasData(): Boolean = caloriesPerc != 0 || carbsPerc != 0 || fatsPerc != 0 || proteinsPerc != 0
}
