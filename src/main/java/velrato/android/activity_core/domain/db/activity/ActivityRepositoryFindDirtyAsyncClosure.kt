/*
 * Queries activities that have a remote ID, are marked dirty, are not deleted and have a non-null
 * DONE value, and returns the raw cursor.
 */
package velrato.android.activity_core.domain.db.activity

import android.database.Cursor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindDirtyAsyncClosure : suspend (CoroutineScope) -> Cursor? {

    override suspend fun invoke(scope: CoroutineScope): Cursor? {

        val builder = SqlQueryBuilder()
        builder
            .selectAll()
            .from(ActivityTable.TABLE_NAME)
            .where(ActivityTable.REMOTE_ID).isNotNull()
            .and(ActivityTable.DIRTY).equalTo(1)
            .and(ActivityTable.DELETED).equalTo(0)
            .and(ActivityTable.DONE).isNotNull()

        val query = builder.build()

        // Nothing here closes the cursor, so the caller owns it and must close it after reading.
        return SelectDatabaseOperation(query).executeSuspend()
    }
}
