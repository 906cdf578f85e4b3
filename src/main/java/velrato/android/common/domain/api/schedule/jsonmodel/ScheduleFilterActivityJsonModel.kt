/*
 * Carries one activity id, which Moshi maps through ScheduleFilterActivityJsonModelJsonAdapter.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterActivityJsonModel(
    val activity_id: Long
)
