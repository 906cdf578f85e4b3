/*
 * Holds the decoded reply to a join waiting list request: a status text, a numeric status code,
 * and the resulting bookings, which default to an empty list.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinWaitingListJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleJoinWaitingListResponse(
    var status: String,
    var status_code: Int,
    var bookings: List<FlexibleScheduleEventJoinWaitingListJsonModel> = emptyList(),
)
