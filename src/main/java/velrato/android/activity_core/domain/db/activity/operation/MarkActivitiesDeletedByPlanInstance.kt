/*
 * Soft-deletes the activities of one plan instance inside an AsyncDatabaseTransaction by setting
 * their deleted and dirty flags with a new modification time instead of removing the rows, and
 * returns the number of rows the update changed.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkActivitiesDeletedByPlanInstance(val remotePlanInstanceId: Long, val localPlanInstanceId: Long) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val markDeletedValue = ContentValues().apply {
            put(ActivityTable.DELETED, 1)
            put(ActivityTable.DIRTY, 1)
            // The time is read once, so every row changed by this call gets the same modified
            // value.
            put(ActivityTable.MODIFIED, System.currentTimeMillis())
        }

        // Either id may match, so rows linked by only the local or only the remote plan instance
        // id are both marked.
        val whereClause = "${ActivityTable.PLAN_INSTANCE_LOCAL_ID} = ? OR ${ActivityTable.PLAN_INSTANCE_ID} = ?"
        val whereValues = arrayOf(localPlanInstanceId.toString(), remotePlanInstanceId.toString())

        return database.update(ActivityTable.TABLE_NAME, markDeletedValue, whereClause, whereValues)
    }
}
