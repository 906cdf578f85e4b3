/*
 * Removes the not-done activities of one plan instance, matching rows by its remote id, its local
 * id or either, depending on which of them are positive, and returns the number deleted.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteUndoneActivitiesByPlanInstance(
    private val planInstance: PlanInstance,
) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val keys = mutableListOf<String>()
        val values = mutableListOf<String>()

        planInstance.remoteId
            ?.let { id -> if (id > 0) id else null }
            ?.let { id ->
                keys.add(ActivityTable.planInstIdColumn)
                values.add(id.toString())
            }

        planInstance.localId
            ?.let { id -> if (id > 0) id else null }
            ?.let { id ->
                keys.add(ActivityTable.planInstLocalIdColumn)
                values.add(id.toString())
            }

        // With neither id positive there is nothing to match, so it returns 0 without touching the
        // database.
        if (keys.isEmpty()) return 0

        // With remoteId 42 and localId 5 this gives done != 1 AND (planinstid = ? OR
        // planinst_local_id = ?) with arguments 42 and 5. Rows whose done is NULL are kept, since
        // NULL != 1 is not true.
        val whereClause = "${ActivityTable.doneColumn} != 1 AND (${keys.joinToString(" OR ") { "$it = ?" }})"
        val variableNumber = values.toTypedArray()
        return database.delete(ActivityTable.tableName, whereClause, variableNumber)
    }
}
