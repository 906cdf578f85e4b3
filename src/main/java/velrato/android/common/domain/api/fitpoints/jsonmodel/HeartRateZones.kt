/*
 * Holds six integer values under the keys z0 to z5, converted to and from JSON by a Moshi
 * generated adapter.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class HeartRateZones(
    val z0: Int,
    val z1: Int,
    val z2: Int,
    val z3: Int,
    val z4: Int,
    val z5: Int
) : JsonModel
