/*
 * Holds one event detail attribute: required amount, credit name and credit priority, and an
 * optional credit type.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventDetailAttributeJsonModel(
    var amount: Int,
    var credit_name: String,
    var credit_priority: Int,
    var credit_type: String?
)
