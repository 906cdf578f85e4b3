/*
 * Deletes all stored plan instances through a suspend operation, then clears the PLAN_INSTANCE
 * sync timestamp with the inherited clearLastSync.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeleteAllPlanInstances
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Cleans plan instances, deleting the database entries and removing the last sync time.
 */
class PlanInstanceCleanTask @Inject constructor() : RepoCleanTask(){

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    suspend fun clean(){
        DeleteAllPlanInstances().executeSuspend()

        // Only reached after the delete returns normally. If the delete throws, the PLAN_INSTANCE
        // timestamp stays as it was.
        clearLastSync(CommonSyncTimestampTracker.Options.PLAN_INSTANCE)
    }
}
