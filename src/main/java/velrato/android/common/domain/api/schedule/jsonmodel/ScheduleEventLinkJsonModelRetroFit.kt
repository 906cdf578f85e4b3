/*
 * Link object stored in an event's external_link; each property defaults to empty or false.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEventLinkJsonModelRetroFit(
    val title: String = "",
    val url: String = "",
    val is_visible_before_booking: Boolean = false,
)
