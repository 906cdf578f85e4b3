/*
 * Describes a PUT that joins an event at a club. The path is built from the club id and event
 * guid, and the body object is sent as the JSON payload.
 */
package velrato.android.virtuagym.domain.api.schedule.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import org.json.JSONObject

/**
 * Request to make putting to the "/join" endpoint easier.
 */
class ScheduleEventJoinApiRequestPut(
    val eventGuid: String,
    val clubId: Long,
    val requestBody: ScheduleEventJoinRequestBody,
) : ApiRequestPut() {

    override val path: String
        get() {
            // With clubId 12 and eventGuid "abc" this gives "club/12/event/abc/join".
            return String.format("club/%s/event/%s/join", clubId, eventGuid)
        }

    override val jsonRequestBody: JSONObject
        get() = requestBody
}
