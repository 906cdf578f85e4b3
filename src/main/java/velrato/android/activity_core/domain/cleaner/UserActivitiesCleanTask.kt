/*
 * Deletes stored planned activities through a suspend operation built with a null argument, then
 * clears the ACTIVITY sync timestamp with the inherited clearLastSync.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteAllPlannedActivities
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Cleans planned activities, deleting the database entries and removing the last sync time.
 */
class UserActivitiesCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    suspend fun clean(){
        DeleteAllPlannedActivities(null).executeSuspend()

        // Runs only once the delete has completed. An exception from the delete skips this step.
        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY)
    }
}
