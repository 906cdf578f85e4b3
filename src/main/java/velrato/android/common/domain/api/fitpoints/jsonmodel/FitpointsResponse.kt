/*
 * Holds a fitpoints reply whose error, message and data all default to null when absent.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FitpointsResponse(
    val error: String? = null,
    val message: String? = null,
    val data: FitpointsData? = null
) : JsonModel
