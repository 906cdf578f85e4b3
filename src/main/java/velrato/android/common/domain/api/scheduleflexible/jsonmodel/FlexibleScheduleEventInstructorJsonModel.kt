/*
 * Holds an event instructor's details; staff_guid and color have no defaults, while the other four
 * fields default to an empty string or 0.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventInstructorJsonModel(
    val avatar: String = "",
    val avatar_id: String = "",
    val member_id: Long = 0,
    val name: String = "",
    val staff_guid: String,
    val color: String
)
