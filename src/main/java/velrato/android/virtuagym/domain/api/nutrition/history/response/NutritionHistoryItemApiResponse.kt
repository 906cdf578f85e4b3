/*
 * Holds the parsed result of a list request whose "result" field carries nutrition history items.
 * The list starts empty and stays empty unless the JSON supplies a value, which may be null.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithListResult
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel

@JsonClass(generateAdapter = true)
class NutritionHistoryItemApiResponse : GetResponseWithListResult<NutritionHistoryItemJsonModel> {

    @Json(name = "result")
    override var result: List<NutritionHistoryItemJsonModel>? = ArrayList()
}
