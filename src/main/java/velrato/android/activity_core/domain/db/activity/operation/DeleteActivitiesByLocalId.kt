/*
 * Deletes actinst rows by their local _id, handling one activity per countItem call, with database
 * supplied by the AsyncDatabaseListTransaction base.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeleteActivitiesByLocalId(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {

    override fun countItem(activity: Activity): Int {
        val localId = activity.localId
        val tableName = ActivityTable.tableName

        val whereClause = AsyncDatabaseOperation.buildIdSelection(ActivityTable.idColumn, localId)
        val whereArgs = AsyncDatabaseOperation.longArgs(localId)

        // Because _id is the primary key, the returned count is 1 when the row exists and 0 when
        // it does not.
        return database.delete(tableName, whereClause, whereArgs)
    }
}
