package velrato.android.activity_core.domain.db.habitstreakupdate.operation

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdate
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertHabitStreakUpdates(
    habitStreakUpdates: List<HabitStreakUpdate>,
) : AsyncDatabaseListTransaction<HabitStreakUpdate>(habitStreakUpdates) {

    /**
     * Inserts the received habit streak update into the database.
     * Returns 1 if the habit streak update was inserted or 0 if something went wrong.
     */
    override fun countItem(item: HabitStreakUpdate): Int {
        val habitStreakUpdate = item
        val contentValues = HabitStreakUpdateMapper.contentValuesOf(habitStreakUpdate)
        // SQLite insert returns the new row id, or -1 on failure, so any positive id counts as one
        // inserted row toward the transaction's total.
        return if (database.insert("habit_streak_update", null, contentValues) > 0) 1 else 0
    }
}
