/*
 * Holds an event's staff data: an optional name and member id, and a photo_id defaulting to empty.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventStaffJsonModel(
    var name: String? = null,
    var member_id: Long? = null,
    var photo_id: String = ""
)
