/*
 * Holds a formula record with uuid, type, version, HeartRateZones parameters and a creation
 * timestamp, all required.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FormulaParameters(
    val uuid: String,
    val type: String,
    val version: Int,
    val parameters: HeartRateZones,
    val timestamp_created: Long
) : JsonModel
