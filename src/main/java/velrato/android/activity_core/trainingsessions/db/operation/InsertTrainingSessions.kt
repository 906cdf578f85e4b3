/*
 * Inserts each TrainingSession as a new training_session row, mapped by TrainingSessionMapper, and
 * counts one for each insert that returns a positive id.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertTrainingSessions(private val sessions: List<TrainingSession>) : AsyncDatabaseListTransaction<TrainingSession>(
    sessions
) {
    override fun countItem(item: TrainingSession): Int {
        val entry = TrainingSessionMapper.entityToContentValues(item)
        val insertId = database.insert("training_session", null, entry)
        // For example, id 42 yields 1, while an id of zero or below yields 0.
        return if (insertId > 0) 1 else 0
    }
}
