/*
 * Deletes the training_session row whose guid matches the given session and returns the number of
 * rows delete reports.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteTrainingSession(private val trainingSession: TrainingSession) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // The selection and its argument list are both built from the same guid, which keeps them
        // paired.
        val where = AsyncDatabaseOperation.buildSelection("guid", trainingSession.guid)
        val whereArgs = AsyncDatabaseOperation.stringArgs(trainingSession.guid)
        return database.delete("training_session", where, whereArgs)
    }
}
