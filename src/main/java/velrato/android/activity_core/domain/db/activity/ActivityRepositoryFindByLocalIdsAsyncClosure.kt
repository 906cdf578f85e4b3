/*
 * Loads the activities whose local IDs appear in ids, as a suspend function object that builds a
 * select query, runs it and maps each row with the repository's activity mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByLocalIdsAsyncClosure(
    val ids: ArrayList<Long>,
    val repository: ActivityRepository,
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        val builder = SqlQueryBuilder()
        // Rows whose DELETED flag is not 0 are filtered out, so the list can be shorter than ids.
        builder
            .selectAll()
            .from(ActivityTable.TABLE_NAME)
            .where(ActivityTable.ID).inIds(ids)
            .and(ActivityTable.DELETED).equalTo(0)

        val query = builder.build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(repository.activityMapper)
    }
}
