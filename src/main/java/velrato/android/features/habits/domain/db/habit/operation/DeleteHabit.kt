/*
 * Deletes the habit rows whose _id equals the given habit's localId and returns how many were
 * removed, which is zero when none match.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.habits.domain.model.habit.Habit

class DeleteHabit(val habit: Habit) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // The selection and its arguments both come from localId, so the two stay in step.
        val where = AsyncDatabaseOperation.buildIdSelection(
            "_id",
            habit.localId
        )
        val whereArgs = AsyncDatabaseOperation.longArgs(habit.localId)

        return database.delete(
            "habit",
            where,
            whereArgs
        )
    }
}
