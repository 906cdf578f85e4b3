/*
 * Writes each TrainingSession with replace rather than insert, so a row that conflicts on a unique
 * key is replaced instead of being rejected.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class ReplaceTrainingSessions(sessions: List<TrainingSession>) : AsyncDatabaseListTransaction<TrainingSession>(sessions) {
    override fun countItem(item: TrainingSession): Int {
        val entry = TrainingSessionMapper.entityToContentValues(item)
        val insertId = database.replace("training_session", null, entry)
        // Returns 1 when replace gives back a positive row id, and 0 otherwise.
        return if (insertId > 0) 1 else 0
    }
}
