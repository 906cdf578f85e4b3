/*
 * Holds one club event decoded from JSON; property names match the JSON keys, and every property
 * is non-null, so decoding fails if any is missing.
 */
package velrato.android.virtuagym.domain.api.clubevent.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ClubEventJsonModel(
    var event_id: String,
    var club_id: Long,
    var user_id: Long,
    var activity_id: Long,
    var start: Long,
    var end: Long,
    var deleted: Int,
    var timestamp_edit: Long
) : JsonModel
