/*
 * Holds a food definition response envelope with four required fields: status code, message, count
 * and timestamp. It also carries an optional list of food definition models.
 */
package velrato.android.common.domain.api.fooddefinition.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class FoodDefinitionApiResponse(
  override var statuscode: Int,
  override var statusmessage: String,
  override var result_count: Long,
  override var timestamp: Long,
  override var result: List<FoodDefinitionJsonModel>?
) : BaseApiGetResponseV0<FoodDefinitionJsonModel>
