/*
 * Loads every non-deleted activity whose external activity id is in the given list. It runs a
 * select through SelectDatabaseOperation and maps the cursor with the repository's activity
 * mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class ActivityRepositoryFindByExternalActivityIdsAsyncClosure(
    private val externalActivityIds: ArrayList<String>,
    private val repository: ActivityRepository
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        // There is no plan filter and no ORDER BY, so matching rows from any plan come back in
        // whatever order the database yields.
        val sql = QueryHelpers.selectAll()
            .from(ActivityTable.TABLE)
            .where(ActivityTable.EXTERNAL_ACTIVITY_ID).inStrings(externalActivityIds)
            .and(ActivityTable.DELETED).equalTo(0)
            .build()
        val cursor = SelectDatabaseOperation(sql).executeSuspend()
        return cursor.mapCursorWithMapper(repository.activityMapper)
    }
}
