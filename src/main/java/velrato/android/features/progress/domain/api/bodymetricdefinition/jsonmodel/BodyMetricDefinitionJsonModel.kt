/*
 * Holds one body metric definition in the shape of its JSON, with property names equal to the
 * keys; default_value and min default to 0f, and both unit strings default to null.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class BodyMetricDefinitionJsonModel(
    var type: String,
    var name: String,
    var read_only: Int,
    var pro_only: Int,
    var unit_type: Int,
    var default_value: Float? = 0f,
    var min: Float? = 0f,
    var max: Float,
    var order: Int,
    var increment: Float,
    var unit_metric: String? = null,
    var unit_imperial: String? = null
) : JsonModel
