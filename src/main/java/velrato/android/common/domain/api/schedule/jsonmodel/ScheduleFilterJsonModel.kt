/*
 * Groups the schedule filter options as four lists of locations, instructors, activities and
 * schedules. Any list missing from the JSON object becomes an empty list.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterJsonModel(
    val locations: List<ScheduleFilterLocationJsonModel> = emptyList(),
    val instructors: List<ScheduleFilterInstructorJsonModel> = emptyList(),
    val activities: List<ScheduleFilterActivityJsonModel> = emptyList(),
    val schedules: List<ScheduleFilterScheduleJsonModel> = emptyList(),
)
