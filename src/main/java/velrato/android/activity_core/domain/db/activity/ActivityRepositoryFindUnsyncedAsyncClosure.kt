/*
 * Queries activities that have no remote ID yet, are not deleted and have a non-null DONE value,
 * and returns the raw cursor.
 */
package velrato.android.activity_core.domain.db.activity

import android.database.Cursor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindUnsyncedAsyncClosure : suspend (CoroutineScope) -> Cursor? {

    override suspend fun invoke(scope: CoroutineScope): Cursor? {
        val builder = SqlQueryBuilder()

        builder
            .selectAll()
            .from(ActivityTable.TABLE_NAME)
            .where(ActivityTable.REMOTE_ID).isNull()
            .and(ActivityTable.DELETED).equalTo(0)
            .and(ActivityTable.DONE).isNotNull()

        val query = builder.build()
        // The cursor is returned open and unmapped, so the caller must close it.
        return SelectDatabaseOperation(query).executeSuspend()
    }
}
