/*
 * Deletes every row of training_session_activity_instance and returns the row count that delete
 * reports.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllTrainingSessionActivities : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete("training_session_activity_instance", null, null)
    }
}
