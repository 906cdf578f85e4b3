/*
 * Holds a status text, a numeric status code and a list of event models;
 * FlexibleScheduleEventRangePostResponseJsonAdapter reads and writes it as JSON.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventRangePostResponse(
    var status: String,
    var status_code: Int,
    var data: List<FlexibleScheduleEventJsonModel>
)
