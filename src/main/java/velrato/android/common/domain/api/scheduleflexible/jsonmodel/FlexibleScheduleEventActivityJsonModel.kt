/*
 * Data holder for one scheduled activity: capacity, category, visibility, settings, costs,
 * translation and ids.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * description, costs and waiting_list_capacity have defaults ("", empty list, 0) for when a caller
 * leaves them out.
 */
@JsonClass(generateAdapter = true)
class FlexibleScheduleEventActivityJsonModel(
    var capacity: Int,
    var description: String? = "",
    var category: FlexibleScheduleEventCategoryJsonModel,
    var visibility: Int,
    var settings: FlexibleScheduleEventSettingsJsonModel,
    var costs: List<FlexibleScheduleEventDetailCostJsonModel?>? = listOf(),
    var trans: FlexibleScheduleEventDetailTranslationJsonModel?,
    var activity_id: Long,
    var waiting_list_capacity: Int = 0
)
