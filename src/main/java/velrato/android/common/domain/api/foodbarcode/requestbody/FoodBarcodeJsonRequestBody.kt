/*
 * Holds a barcode as the JSON body for food barcode requests, serialized through a Moshi-generated
 * adapter.
 */
package velrato.android.common.domain.api.foodbarcode.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FoodBarcodeJsonRequestBody(
    val barcode: String
) : JsonModel
