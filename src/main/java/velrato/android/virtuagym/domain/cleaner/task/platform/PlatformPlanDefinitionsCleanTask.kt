/*
 * Removes the plan definitions that the repository reports as coming from the platform, deleting
 * them by local id. It then clears the plan definition sync time through the inherited
 * clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task.platform

import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByLocalId
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class PlatformPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    suspend fun clean() {
        elraLorRepository.findAllFromPlatform().let { DeletePlanDefinitionsByLocalId(it).executeSuspend() }
        // Reached only once the delete returns, so a failed delete keeps the old sync time.
        clearLastSync(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
    }
}
