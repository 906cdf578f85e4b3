/*
 * Fetches a non-deleted activity by its local id. It returns null when no row has that id or the
 * row is marked deleted.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByLocalIdAsyncClosure(
    private val id: Long,
    private val repository: ActivityRepository
) : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(scope: CoroutineScope): Activity? {
        val sql = QueryHelpers.selectAll()
            .from(ActivityTable.TABLE)
            .where(ActivityTable.LOCAL_ID).equalTo(id)
            .and(ActivityTable.DELETED).equalTo(0) // activity is not deleted
            .limit(1)
            .build()

        // Runs the select as a suspend call and maps rows with the repository's activity mapper.
        val cursor = SelectDatabaseOperation(sql).executeSuspend()
        return cursor.mapCursorWithMapper(repository.activityMapper).firstOrNull()
    }
}
