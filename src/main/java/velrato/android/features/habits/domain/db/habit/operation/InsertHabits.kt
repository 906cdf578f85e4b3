/*
 * Inserts a habit into the habit table as a new row after mapping it to column values.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

class InsertHabits(val habits: List<Habit>) : AsyncDatabaseListTransaction<Habit>(habits) {
    override fun countItem(habit: Habit): Int {
        val contentValues = HabitMapper.habitToContentValues(habit)
        val result = database.insert("habit", null, contentValues)

        // Insert returns a row id, so any positive id counts as one stored row; anything else,
        // such as -1, counts as zero.
        return if (result > 0) {
            1
        } else {
            0
        }
    }
}
