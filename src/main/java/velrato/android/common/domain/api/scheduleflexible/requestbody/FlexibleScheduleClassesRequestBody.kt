/*
 * Request body of three strings and two boolean flags, each required with no defaults,
 * implementing JsonModel.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleClassesRequestBody(
    val event_type: String,
    val date_start: String,
    val date_end: String,
    val incomplete: Boolean,
    val booking_rules: Boolean,
) : JsonModel
