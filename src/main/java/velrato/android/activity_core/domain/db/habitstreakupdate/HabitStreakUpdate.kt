/*
 * One habit streak update record: its time, day index and event kind.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate

import velrato.android.common.data.unit.Timestamp

data class HabitStreakUpdate(
    val timestamp: Timestamp,
    val dayIndex: Int,
    val dataEventType: HabitStreakDataEventType
)
