/*
 * Describes one flexible-schedule event read from JSON by
 * FlexibleScheduleEventJsonModelJsonAdapter, which Moshi finds by its name. event_id,
 * total_participants and activity have no defaults and must be present. Staff may be null, and the
 * other properties fall back to zero, false or empty values.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventJsonModel(
    var event_id: String,
    var datetime_start: Long = 0,
    var datetime_end: Long = 0,
    var staff: FlexibleScheduleEventStaffJsonModel?,
    var member_is_booked: Boolean = false,
    var member_is_on_waiting_list: Boolean = false,
    var total_participants: Int,
    var meeting_link: String = "",
    var event_is_within_minimum_time_between_bookings: Boolean = false,
    var activity: FlexibleScheduleEventActivityJsonModel,
    var waiting_list: List<FlexibleScheduleEventWaitingListJsonModel?> = listOf()
)
