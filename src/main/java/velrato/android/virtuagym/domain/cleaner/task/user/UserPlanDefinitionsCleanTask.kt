/*
 * Removes the plan definitions that the repository reports as the user's own, deleting them by
 * local id. It then clears the sync time for the user's plan definitions through the inherited
 * clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByLocalId
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class UserPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    suspend fun clean() {
        elraLorRepository.findAllFromUser().let { DeletePlanDefinitionsByLocalId(it).executeSuspend() }
        // Reached only after the delete returns, so a failed delete keeps the old sync time.
        clearLastSync(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
    }
}
