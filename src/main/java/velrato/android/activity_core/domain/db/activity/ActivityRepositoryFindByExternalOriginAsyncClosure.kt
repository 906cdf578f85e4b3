/*
 * Loads every non-deleted activity from one external origin, across all plans. It runs through
 * SelectDatabaseOperation and maps rows with the repository's activity mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByExternalOriginAsyncClosure(
    private val origin: ExternalOrigin,
    private val repository: ActivityRepository
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        val sql = QueryHelpers.selectAll()
            .from(ActivityTable.TABLE)
            .where(ActivityTable.EXTERNAL_ORIGIN).equalTo(origin.technicalName.lowercase())
            .and(ActivityTable.DELETED).equalTo(0)
            .build()

        // executeSuspend yields a cursor that mapCursorWithMapper turns into the returned list.
        val cursor = SelectDatabaseOperation(sql).executeSuspend()
        return cursor.mapCursorWithMapper(repository.activityMapper)
    }
}
