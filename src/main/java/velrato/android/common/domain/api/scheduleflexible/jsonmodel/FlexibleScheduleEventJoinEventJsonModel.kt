/*
 * Mutable holder for a join-event response; its Moshi adapter requires the first five values and
 * accepts a null staff_guid and event.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventJoinEventJsonModel(
        var day: String,
        var time_end: String,
        var time_start: String,
        var booked: Boolean,
        var reason: Int,
        var staff_guid: String?,
        var event: FlexibleScheduleEventJsonModel?
)
