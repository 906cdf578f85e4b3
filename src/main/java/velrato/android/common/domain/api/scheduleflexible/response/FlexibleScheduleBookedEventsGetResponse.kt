/*
 * Holds a list of booked-event models under data and a pagination model under meta, which Moshi
 * reads and writes through its JSON adapter.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleBookedEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleSchedulePaginationJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleBookedEventsGetResponse(
    var data: List<FlexibleScheduleBookedEventJsonModel>,
    var meta: FlexibleSchedulePaginationJsonModel
)
