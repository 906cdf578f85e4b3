/*
 * Mutable holder for a waiting-list join response: the join-event fields minus the nested event,
 * with only staff_guid nullable.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventJoinWaitingListJsonModel(
        var day: String,
        var time_end: String,
        var time_start: String,
        var booked: Boolean,
        var reason: Int,
        var staff_guid: String?
)
