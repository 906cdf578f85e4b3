/*
 * Removes only the activity definitions that come from clubs, unlike the delete-all tasks: the
 * repository lists them, the data mapper deletes that list, and the ACTIVITY_DEFINITION_CLUB sync
 * option is then handed to clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activitydefinition.operation.DeleteActivityDefinitions
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubActivityDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    suspend fun clean() {
        // Read before the delete so the operation gets a fixed list, and definitions not returned
        // here stay in place.
        val activityDefinitions = activityDefinitionRepository.findAllFromClubs()
        with(activityDefinitionDataMapper) { DeleteActivityDefinitions(activityDefinitions).executeSuspend() }
        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
    }
}
