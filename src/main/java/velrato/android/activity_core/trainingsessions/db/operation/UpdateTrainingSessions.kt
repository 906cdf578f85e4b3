/*
 * Overwrites existing training_session rows with the mapped values of each TrainingSession,
 * matching on guid. A session with no stored row is not inserted and counts as zero.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class UpdateTrainingSessions(private val sessions: List<TrainingSession>) : AsyncDatabaseListTransaction<TrainingSession>(
    sessions
) {
    override fun countItem(item: TrainingSession): Int {
        val entry = TrainingSessionMapper.entityToContentValues(item)
        val where = AsyncDatabaseOperation.buildSelection("guid", item.guid)
        val whereArgs = AsyncDatabaseOperation.stringArgs(item.guid)

        // update returns how many rows matched. Any count above zero is reported as 1, so a guid
        // that matches two rows still counts once.
        val updateCount = database.update("training_session", entry, where, whereArgs)
        return if (updateCount > 0) 1 else 0
    }
}
