/*
 * Clears all stored training sessions and resets their sync timestamp to zero.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask

object TrainingSessionCleanTask : RepoCleanTask() {

    suspend fun clean() {
        TrainingSessionDataMapper.instance.deleteAll()
        // Resetting the timestamp with the delete keeps the sync state matching the empty table.
        TrainingSessionSyncInteractor.instance.setSyncTimestamp(0, null)
    }
}
