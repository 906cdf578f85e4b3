/*
 * Loads activities modified at or after a timestamp that have a given sync state and a non-null
 * DONE value, as a suspend function object that builds the query, runs it and maps rows with the
 * repository's mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindModifiedAfterClosure(
    val timestamp: Long,
    val syncState: Int,
    val repository: ActivityRepository,
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {

        val builder = SqlQueryBuilder()
        // The comparison is >=, so with timestamp 1000 a row whose MODIFIED is exactly 1000 is
        // included; DELETED is not checked.
        builder
            .selectAll()
            .from(ActivityTable.TABLE_NAME)
            .where(ActivityTable.MODIFIED).addClause(">=", timestamp.toString())
            .and(ActivityTable.DONE).isNotNull()
            .and(ActivityTable.SYNC_STATE).equalTo(syncState)

        val query = builder.build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(repository.activityMapper)
    }
}
