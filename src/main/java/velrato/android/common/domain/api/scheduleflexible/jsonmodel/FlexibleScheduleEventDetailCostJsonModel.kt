/*
 * Wraps one detail attribute object as the cost of a flexible schedule event.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventDetailCostJsonModel(
    var attributes: FlexibleScheduleEventDetailAttributeJsonModel
)
