/*
 * Holds the envelope of a schedule event list call, overriding the BaseApiGetResponseV0
 * properties: status code and message, result count, timestamp and a nullable list of events.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class ScheduleEventGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ScheduleEventJsonModelRetroFit>?
) : BaseApiGetResponseV0<ScheduleEventJsonModelRetroFit>
