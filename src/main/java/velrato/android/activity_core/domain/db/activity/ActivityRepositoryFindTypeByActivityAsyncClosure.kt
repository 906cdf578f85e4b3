/*
 * Looks up the ACTIVITY_TYPE of each activity definition referenced by the given activities and
 * returns the result as a map built by the repository.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindTypeByActivityAsyncClosure(
    val activities: List<Activity>,
    val repository: ActivityRepository,
) : suspend (CoroutineScope) -> Map<Long, Int> {

    override suspend fun invoke(scope: CoroutineScope): Map<Long, Int> {
        // Duplicates are removed so each definition ID appears once in the IN list; three
        // activities that share definition 7 yield ids [7].
        val ids = activities.map { it.definitionRemoteId }.distinct()
        val builder = SqlQueryBuilder()

        builder
            .select(ActivityDefinitionTable.ID, ActivityDefinitionTable.ACTIVITY_TYPE)
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where(ActivityDefinitionTable.ID)
            .inIds(ids)

        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // use closes the cursor once mapActivityIdToType returns or throws.
        return cursor.use { repository.mapActivityIdToType(it) }
    }
}
