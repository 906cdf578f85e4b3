/*
 * Describes one instructor; picture takes its default whenever the JSON object lacks that key.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleFilterInstructorJsonModel(
    val member_id: Long,
    val name: String,
    val picture: String = ""
)
