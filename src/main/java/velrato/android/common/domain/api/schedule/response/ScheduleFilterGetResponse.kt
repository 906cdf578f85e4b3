/*
 * Wraps one ScheduleFilterJsonModel under the JSON key result for the schedule filter response.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel

@JsonClass(generateAdapter = true)
data class ScheduleFilterGetResponse(
    var result : ScheduleFilterJsonModel
)
