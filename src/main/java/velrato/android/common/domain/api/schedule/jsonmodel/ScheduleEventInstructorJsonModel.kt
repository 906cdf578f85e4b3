/*
 * Instructor entry in schedule JSON; absent fields default to zero IDs and empty strings.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEventInstructorJsonModel(
    val user_id: Long = 0L,
    val member_id: Long = 0L,
    val name: String = "",
    val picture: String = "",
)
