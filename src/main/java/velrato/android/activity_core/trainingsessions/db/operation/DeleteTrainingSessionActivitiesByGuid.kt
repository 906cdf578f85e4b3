/*
 * For each training session in the list, removes every training_session_activity_instance row
 * whose training_session_guid equals that session's guid.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeleteTrainingSessionActivitiesByGuid(guids: List<TrainingSession>) : AsyncDatabaseListTransaction<TrainingSession>(guids) {
    /**
     * Returns the raw delete count for this session, so a single session can account for several
     * rows, unlike the insert operations, which return only 0 or 1.
     */
    override fun countItem(item: TrainingSession): Int {
        return database.delete(
            "training_session_activity_instance",
            AsyncDatabaseOperation.buildSelection("training_session_guid", item.guid),
            AsyncDatabaseOperation.stringArgs(item.guid)
        )
    }
}
