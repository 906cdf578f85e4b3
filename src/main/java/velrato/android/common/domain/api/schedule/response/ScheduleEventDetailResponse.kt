/*
 * Wraps one ScheduleEventJsonModelRetroFit under the JSON key result for the schedule event detail
 * response.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit

@JsonClass(generateAdapter = true)
data class ScheduleEventDetailResponse(
    var result: ScheduleEventJsonModelRetroFit
)
