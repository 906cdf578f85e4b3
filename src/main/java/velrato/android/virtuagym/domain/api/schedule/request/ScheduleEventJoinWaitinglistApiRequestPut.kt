/*
 * Describes a PUT that puts the user on an event's waiting list at a club. The path is built from
 * the club id and event guid, and the join body is sent unchanged.
 */
package velrato.android.virtuagym.domain.api.schedule.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import org.json.JSONObject

/**
 * Request to make putting to the "/waitinglist/join" endpoint easier.
 */
class ScheduleEventJoinWaitinglistApiRequestPut(
    val eventGuid: String,
    val clubId: Long,
    val requestBody: ScheduleEventJoinRequestBody,
) : ApiRequestPut() {

    override val path: String
        get() {
            // With clubId 12 and eventGuid "abc" this gives "club/12/event/abc/waitinglist/join".
            return String.format("club/%s/event/%s/waitinglist/join", clubId, eventGuid)
        }

    override val jsonRequestBody: JSONObject
        get() = requestBody
}
