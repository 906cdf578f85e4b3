/*
 * Updates the habit row whose _id matches the habit's localId with the habit's mapped values and
 * stamps the current time in the modified column.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

class UpdateHabitByLocalId(habit: ArrayList<Habit>) :
    AsyncDatabaseListTransaction<Habit>(habit) {

    override fun countItem(habit: Habit): Int {
        val whereClause =
            AsyncDatabaseOperation.buildIdSelection("_id", habit.localId)
        val whereArgs = AsyncDatabaseOperation.longArgs(habit.localId)
        val values = HabitMapper.habitToContentValues(habit)
        // Putting this after the mapping replaces any value the mapper already stored under
        // modified.
        values.put("modified", Timestamp.Factory.now().timeInMillis)
        
        val result = database.update(
            "habit",
            values,
            whereClause,
            whereArgs
        )

        // Scores 1 when at least one row changed and 0 when no row has that id.
        return if (result > 0) 1 else 0
    }
}
