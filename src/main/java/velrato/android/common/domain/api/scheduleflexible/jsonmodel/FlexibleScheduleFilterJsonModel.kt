/*
 * Groups the activity, category and staff member filter lists; each list defaults to empty, so a
 * constructor call may leave any of them out.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleFilterJsonModel(
        val activities: List<FlexibleScheduleFilterActivityJsonModel> = emptyList(),
        val categories: List<FlexibleScheduleCategoryJsonModel> = emptyList(),
        val staff_members: List<FlexibleScheduleEventInstructorJsonModel> = emptyList()
)
