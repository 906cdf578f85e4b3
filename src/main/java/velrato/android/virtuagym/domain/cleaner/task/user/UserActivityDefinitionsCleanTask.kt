/*
 * Finds every activity definition row whose club id is null and turns the cursor into definition
 * models with the repository's mapper. It deletes exactly those models, then clears the sync time
 * kept for the user's own definitions. The query result, not a blanket table delete, decides what
 * goes, so rows that belong to a club survive.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activitydefinition.operation.DeleteActivityDefinitions
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class UserActivityDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    /**
     * Removes the user's own activity definitions (those of no club; the club ones are
     * ClubActivityDefinitionsCleanTask's) and resets their sync time.
     */
    suspend fun clean() {
        // For example, rows with club ids 7, null and null give two models here, and the row of
        // club 7 is kept.
        val activityDefinitions = SqlQueryBuilder()
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where(ActivityDefinitionTable.CLUB_ID)
            .isNull()
            .build()
            .let { SelectDatabaseOperation(it).executeSuspend() }
            .mapCursorWithMapper(activityDefinitionRepository.mapper)
        // The delete runs with the data mapper as its receiver.
        with(activityDefinitionDataMapper) { DeleteActivityDefinitions(activityDefinitions).executeSuspend() }
        // Reached only after the delete returns, so a failed delete keeps the old sync time.
        clearLastSync(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)
    }
}
