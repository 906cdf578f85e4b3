/*
 * Empties the habit table: null selection and arguments match every row, and the deleted count is
 * returned.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllHabits : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete("habit", null, null)
    }
}
