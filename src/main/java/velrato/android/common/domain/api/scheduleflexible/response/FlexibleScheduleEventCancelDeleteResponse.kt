/*
 * Carries a status string and an integer status code as one JSON object.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventCancelDeleteResponse(var status: String, var status_code: Int)
