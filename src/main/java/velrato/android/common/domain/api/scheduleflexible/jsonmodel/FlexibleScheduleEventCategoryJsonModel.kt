/*
 * Data holder for an event's category: a GUID and a display name.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventCategoryJsonModel(
    var category_guid: String,
    var name: String
)
