/*
 * Holds one body metric record in the shape the JSON uses, with property names equal to the JSON
 * keys. Only unit has a default, the empty string.
 */
package velrato.android.features.progress.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class BodyMetricJsonModel(
    var id: Long,
    var user_id: Long,
    var type: String,
    var value: Float,
    var unit: String = "",
    var timestamp: Long,
    var deleted: Int,
    var timestamp_edit: Long
) : JsonModel
