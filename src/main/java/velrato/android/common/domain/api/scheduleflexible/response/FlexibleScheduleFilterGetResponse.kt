/*
 * Wraps a single filter model under data, read and written by
 * FlexibleScheduleFilterGetResponseJsonAdapter.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleFilterJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleFilterGetResponse(
    var data: FlexibleScheduleFilterJsonModel
)
