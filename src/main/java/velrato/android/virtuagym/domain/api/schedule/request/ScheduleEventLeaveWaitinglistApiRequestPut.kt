package velrato.android.virtuagym.domain.api.schedule.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import org.json.JSONObject

/**
 * Request used for when the user leaves the waiting list of an event.
 */
class ScheduleEventLeaveWaitinglistApiRequestPut(
    val eventGuid: String,
    val clubId: Long,
    val requestBody: ScheduleEventJoinRequestBody,
) : ApiRequestPut() {

    override val path: String
        get() {
            // For example, club 12 with guid "ab" gives "club/12/event/ab/waitinglist/leave"; it
            // reuses the join body type.
            return String.format("club/%s/event/%s/waitinglist/leave", clubId, eventGuid)
        }

    override val jsonRequestBody: JSONObject
        get() = requestBody
}
