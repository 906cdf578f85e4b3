/*
 * Marks matching planned activities of one plan day as deleted instead of removing them: deleted
 * and dirty become 1, modified becomes the current time, and the updated row count is returned. A
 * row matches only if it lies at or after day, belongs to the plan instance by either id, has
 * dayid equal to dayId and has a listed definition id.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

class DeleteActivitiesByRemoteActivityIdAndPlanDayInFuture(
    private val activityDefinitionRemoteIds: List<Long>,
    private val dayId: Int,
    private val planInstanceLocalId: Long,
    private val planInstanceId: Long,
    private val day: Timestamp,
) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        val values = ContentValues()
        val deletedColumn = ActivityTable.deletedColumn
        values.put(deletedColumn, 1)
        values.put(ActivityTable.dirtyColumn, 1)
        values.put(ActivityTable.modifiedColumn, System.currentTimeMillis())

        val timestamp = ActivityTable.timestampColumn
        // These locals shadow the constructor properties of the same names and hold column names,
        // so whereArgs reaches the ids through this.
        val planInstanceId = ActivityTable.planInstIdColumn
        val planInstanceLocalId = ActivityTable.planInstLocalIdColumn
        val dayId = ActivityTable.dayIdColumn
        val definitionId = ActivityTable.definitionIdColumn
        val definitionIds = activityDefinitionRemoteIds.joinToString(",")

        // The trailing deleted = 0 leaves rows that are already deleted untouched, keeping their
        // modified time. Definition ids are inlined, so [3, 7] becomes IN (3,7).
        val whereClause = "$timestamp >= ? AND ($planInstanceId = ? OR $planInstanceLocalId = ?) AND $dayId = ? AND $definitionId IN ($definitionIds) AND $deletedColumn = 0"
        val whereArgs = arrayOf(day.withTime(0, 0, 0).timeInMillis.toString(), this.planInstanceId.toString(), this.planInstanceLocalId.toString(), this.dayId.toString())
        val tableName = ActivityTable.tableName
        return database.update(tableName, values, whereClause, whereArgs)
    }
}
