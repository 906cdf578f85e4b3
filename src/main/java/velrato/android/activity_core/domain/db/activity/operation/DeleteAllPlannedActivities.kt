/*
 * Hard-deletes the dated actinst rows (timestamp above 0) of one user when userId is positive, and
 * of all users otherwise. Rows with a null timestamp stay, because NULL > 0 is not true.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllPlannedActivities(
    private val userId: Long?,
) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        var whereClause = ActivityTable.timestampColumn + " > 0"

        if (userId != null && userId > 0) {
            whereClause += " AND " + ActivityTable.userIdColumn + " = " + userId
        }

        return database.delete(ActivityTable.tableName, whereClause, null)
    }
}
