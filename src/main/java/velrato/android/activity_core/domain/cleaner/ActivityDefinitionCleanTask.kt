/*
 * Deletes stored activity definitions with a suspend operation, then uses the inherited
 * clearLastSync to clear three sync timestamp options: the general, club and mine variants.
 * Because clean suspends, it must be called from a coroutine.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.operation.DeleteAllActivityDefinitions
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Cleans activity definitions, deleting database entries and removing last sync time.
 */
class ActivityDefinitionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    /**
     * The steps run in order. The delete suspends until it finishes, and if it throws, none of the
     * three clearLastSync calls run, so the timestamps stay in place.
     */
    suspend fun clean(){
        DeleteAllActivityDefinitions().executeSuspend()

        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)
    }
}
