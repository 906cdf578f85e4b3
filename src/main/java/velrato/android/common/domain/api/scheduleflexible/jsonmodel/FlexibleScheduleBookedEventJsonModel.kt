/*
 * Holds one booked event as read from JSON: its id, start and end times, status, optional staff,
 * update timestamp and the nested booked activity.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleBookedEventJsonModel(
    var event_id: String,
    var datetime_start: Long,
    var datetime_end: Long,
    var status: String,
    var staff: FlexibleScheduleEventStaffJsonModel?,
    var updated_timestamp: Long,
    var activity: FlexibleScheduleBookedActivityJsonModel
)
