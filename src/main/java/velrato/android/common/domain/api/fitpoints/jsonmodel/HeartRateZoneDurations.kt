/*
 * Holds six float values under the keys z0 to z5, read and written through a Moshi generated JSON
 * adapter.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class HeartRateZoneDurations(
    val z0: Float,
    val z1: Float,
    val z2: Float,
    val z3: Float,
    val z4: Float,
    val z5: Float
) : JsonModel
