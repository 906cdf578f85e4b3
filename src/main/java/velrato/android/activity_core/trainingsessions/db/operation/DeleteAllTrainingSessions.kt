/*
 * Clears the whole training_session table and returns how many rows delete removed.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllTrainingSessions : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete("training_session", null, null)
    }
}
