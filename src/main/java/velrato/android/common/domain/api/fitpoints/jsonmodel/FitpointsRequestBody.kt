/*
 * Moshi JSON body that postFitpoints sends: one user's training session, with its perform date and
 * heart-rate zone durations.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class FitpointsRequestBody(
    val training_session_guid: String,
    val user_id: Int,
    val perform_date: String,
    val heart_rate_zone_durations: HeartRateZoneDurations,
) : JsonModel
