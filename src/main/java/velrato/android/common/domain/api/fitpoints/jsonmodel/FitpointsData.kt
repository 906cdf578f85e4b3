/*
 * Moshi model of one user's fitpoints for a training session. formula_parameters may be left out
 * of the JSON and then defaults to null.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class FitpointsData(
    val training_session_guid: String,
    val perform_date: String,
    val user_id: Int,
    val fitpoints: Int,
    val formula_parameters: FormulaParameters? = null,
) : JsonModel
