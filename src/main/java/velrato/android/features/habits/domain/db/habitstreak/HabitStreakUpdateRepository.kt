/*
 * Fetches habit streak update rows of one data event type recorded after a given moment. It builds
 * a SQL select on the habit_streak_update table, runs it as a suspending database operation and
 * maps each cursor row to a HabitStreakUpdate, returned newest first.
 */
package velrato.android.features.habits.domain.db.habitstreak

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdate
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateMapper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class HabitStreakUpdateRepository @Inject constructor() {

    suspend fun findStreakUpdatesAfter(timestamp: Timestamp, type: HabitStreakDataEventType): List<HabitStreakUpdate> {
        val builder = SqlQueryBuilder()
        builder.from("habit_streak_update")
        builder.where("data_event_type")
        builder.equalTo(type.technicalValue)
        builder.and("timestamp")
        // The > is strict: with timestamp 1000 ms, a row stamped 1000 is left out and one stamped
        // 1001 is kept.
        builder.addClause(">", timestamp.timeInMillis.toString())
        builder.orderBy("timestamp DESC")
        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(HabitStreakUpdateMapper)
    }
}
