/*
 * Deletes all stored club goals, then clears the CLUB_GOALS last-sync timestamp through the
 * inherited helper, which also logs the key.
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.db.clubgoal.operation.DeleteAllClubGoals
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubGoalsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var dataMapper: ClubGoalDataMapper

    suspend fun cleanGoals() {
        DeleteAllClubGoals().executeSuspend()
        // Cleared only after the delete finishes; if the delete throws, the timestamp stays as it
        // was.
        clearLastSync(CommonSyncTimestampTracker.Options.CLUB_GOALS)
    }
}
