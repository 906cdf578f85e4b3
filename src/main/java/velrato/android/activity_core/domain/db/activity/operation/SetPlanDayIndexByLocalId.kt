/*
 * Writes a new plan day index to the single activity row selected by the activity's local id,
 * inside an AsyncDatabaseTransaction, and returns the number of rows changed.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetPlanDayIndexByLocalId(val activity: Activity, val planDayIndex: Int) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // Only the plan day index column is written; unlike the delete and done operations, DIRTY
        // and MODIFIED are left as they are.
        val values = ContentValues().apply {
            put(ActivityTable.planDayIndex, planDayIndex)
        }

        val tableName = ActivityTable.TABLE_NAME
        val idField = ActivityTable.LOCAL_ID
        // The selection and its argument come from the same localId; an id with no matching row
        // changes nothing.
        val whereClause = AsyncDatabaseOperation.buildIdSelection(idField, activity.localId)
        val whereValues = AsyncDatabaseOperation.longArgs(activity.localId)

        return database.update(tableName, values, whereClause, whereValues)
    }
}
