/*
 * Writes a habit with replace instead of insert, so a row that clashes with an existing key takes
 * that row's place.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

class ReplaceHabits(habits: List<Habit>) : AsyncDatabaseListTransaction<Habit>(habits) {
    override fun countItem(habit: Habit): Int {
        val contentValues = HabitMapper.habitToContentValues(habit)
        val result = database.replace("habit", null, contentValues)

        // A positive returned row id scores 1; zero or a negative id, such as -1, scores 0.
        return if (result > 0) {
            1
        } else {
            0
        }
    }
}
