/*
 * Applies one update built by the caller to plan_instance and returns the number of rows that
 * matched whereClause with whereArgs.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class UpdatePlanInstance(
    private val contentValues: ContentValues,
    private val whereClause: String,
    private val whereArgs: Array<String>
) : AsyncDatabaseTransaction() {

    override fun countRows(): Int = database.update("plan_instance", contentValues, whereClause, whereArgs)

}
