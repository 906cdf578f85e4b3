/*
 * Moshi-serialisable schedule entry with required long ids, a name, and integer deleted and order
 * fields.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterScheduleJsonModel (
        val schedule_id: Long,
        val name: String,
        val deleted: Int,
        val club_id: Long,
        val order: Int
)
