/*
 * Inserts each TrainingSessionActivity into training_session_activity_instance as one row, with
 * its column values built by TrainingSessionActivityMapper.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertTrainingSessionActivities(sessions: List<TrainingSessionActivity>) : AsyncDatabaseListTransaction<TrainingSessionActivity>(sessions) {
    override fun countItem(item: TrainingSessionActivity): Int {
        val entry = TrainingSessionActivityMapper.entityToContentValues(item)
        val insertId = database.insert("training_session_activity_instance", null, entry)
        // A positive row id counts as one inserted row, and any other id counts as zero; for
        // example, an id of 7 gives 1.
        return if (insertId > 0) 1 else 0
    }
}
