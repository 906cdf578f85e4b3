/*
 * Deletes actinst rows by each activity's remote id (actinstid), one activity per countItem call,
 * returning the number of rows removed.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeleteActivitiesByRemoteId(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {

    override fun countItem(activity: Activity): Int {
        val tableName = ActivityTable.tableName

        // actinstid has no unique constraint, so one call deletes every row carrying that remote
        // id and counts them all.
        val whereClause = AsyncDatabaseOperation.buildIdSelection(ActivityTable.actinstIdColumn, activity.remoteId)
        val whereArgs = AsyncDatabaseOperation.longArgs(activity.remoteId)

        return database.delete(tableName, whereClause, whereArgs)
    }
}
