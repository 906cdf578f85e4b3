/*
 * Describes a PUT for leaving an event at a club. It reuses the join body type as the JSON
 * payload, and the path is built from club id and event guid.
 */
package velrato.android.virtuagym.domain.api.schedule.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import org.json.JSONObject

/**
 * Request used for when the user leaves an event.
 */
class ScheduleEventLeaveApiRequestPut(
    val eventGuid: String,
    val clubId: Long,
    val requestBody: ScheduleEventJoinRequestBody,
) : ApiRequestPut() {

    override val path: String
        get() {
            // With clubId 12 and eventGuid "abc" this gives "club/12/event/abc/leave".
            return String.format("club/%s/event/%s/leave", clubId, eventGuid)
        }

    override val jsonRequestBody: JSONObject
        get() = requestBody
}
