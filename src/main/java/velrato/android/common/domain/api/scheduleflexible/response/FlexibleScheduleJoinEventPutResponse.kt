/*
 * Holds a status text and code, a list of booking models and a total booking count, read and
 * written by FlexibleScheduleJoinEventPutResponseJsonAdapter.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleJoinEventPutResponse(
    var status: String,
    var status_code: Int,
    var bookings: List<FlexibleScheduleEventJoinEventJsonModel>,
    var total_bookings: Int
)
