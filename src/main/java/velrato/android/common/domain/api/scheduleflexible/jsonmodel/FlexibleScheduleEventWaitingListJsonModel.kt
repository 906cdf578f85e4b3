/*
 * Mutable waiting-list entry: member_id and name must be supplied, while photo and photo_id have
 * defaults.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventWaitingListJsonModel(
        var member_id: Long,
        var name: String,
        var photo: String = "",
        var photo_id: String = ""
)
