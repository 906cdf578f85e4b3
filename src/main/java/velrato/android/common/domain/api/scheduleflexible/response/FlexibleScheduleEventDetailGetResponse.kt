/*
 * Models a status string, an integer status code and one event model, read and written as a JSON
 * object through its Moshi adapter.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventDetailGetResponse(
    var status: String,
    var status_code: Int,
    var data: FlexibleScheduleEventJsonModel
) {
    /**
     * Builds the same text shape a data class toString gives, appending each field in declaration
     * order.
     */
    override fun toString() = StringBuilder()
        .append("FlexibleScheduleEventDetailGetResponse(")
        .append("status=").append(status).append(", ")
        .append("status_code=").append(status_code).append(", ")
        .append("data=").append(data).append(")")
        .toString()
}
