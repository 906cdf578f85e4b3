/*
 * Runs the delete-all operation for body metric definitions, then clears their recorded last-sync
 * time through the inherited clearLastSync; the suspend entry point must be called from a
 * coroutine.
 */
package velrato.android.features.progress.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.db.bodymetricdefinition.operation.DeleteAllBodyMetricDefinitions

import javax.inject.Inject

class BodyMetricDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var bodyMetricDefinitionDataMapper: BodyMetricDefinitionDataMapper

    suspend fun cleanBodyMetricDefinitions() {
        DeleteAllBodyMetricDefinitions().executeSuspend()
        // Reached only if the delete returns without throwing, so a failed delete leaves the
        // last-sync time untouched.
        clearLastSync(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
    }
}
