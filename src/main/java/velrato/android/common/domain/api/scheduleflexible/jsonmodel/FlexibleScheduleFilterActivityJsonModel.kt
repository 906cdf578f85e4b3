/*
 * Immutable data class whose four properties all lack defaults, so every constructor call must
 * supply each.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleFilterActivityJsonModel(
        val activity_id: Long,
        val name: String,
        val category_guid: String,
        val color: String)
