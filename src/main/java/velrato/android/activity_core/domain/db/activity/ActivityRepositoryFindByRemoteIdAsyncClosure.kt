/*
 * Finds the one undeleted activity with a given REMOTE_ID value, as a suspend function object that
 * builds a select query, runs it and maps the row with the repository's mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByRemoteIdAsyncClosure(
    val remoteId: Long,
    val repository: ActivityRepository,
) : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(scope: CoroutineScope): Activity? {
        val builder = SqlQueryBuilder()

        // LIMIT 1 keeps at most one row, so if several undeleted rows share the remote ID only the
        // first returned is used.
        builder
            .selectAll()
            .from(ActivityTable.TABLE_NAME)
            .where(ActivityTable.REMOTE_ID).equalTo(remoteId)
            .and(ActivityTable.DELETED).equalTo(0)
            .limit(1)

        val query = builder.build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // firstOrNull gives null when no row matched.
        return cursor.mapCursorWithMapper(repository.activityMapper).firstOrNull()
    }
}
