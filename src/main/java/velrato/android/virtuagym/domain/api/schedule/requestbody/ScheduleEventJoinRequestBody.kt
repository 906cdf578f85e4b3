package velrato.android.virtuagym.domain.api.schedule.requestbody

import velrato.android.common.domain.api.JsonObject

/**
 * Request body for joining a schedule event, with an optional reason.
 */
class ScheduleEventJoinRequestBody(reason: String? = null) : JsonObject() {
    init {
        put("send_email", 1)

        // A null reason leaves the key out of the body entirely rather than sending an empty
        // value.
        if (reason != null) {
            put("reason", reason)
        }
    }
}
