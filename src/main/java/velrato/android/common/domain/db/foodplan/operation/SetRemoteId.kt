/*
 * Stores the server id for a saved food plan and clears its dirty flag in the same update, keyed
 * by the plan's local id.
 */
package velrato.android.common.domain.db.foodplan.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.model.foodplan.FoodPlan

class SetRemoteId(private val foodPlan: FoodPlan, private val remoteId: Long) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // A remote id of 0 or below is not stored and reports 0 rows without touching the
        // database.
        if (remoteId <= 0) {
            return 0
        }

        val values = ContentValues()
        values.put(FoodPlanTable.remoteId, remoteId)
        values.put(FoodPlanTable.dirty, 0)

        val localId = foodPlan.localId
        return database.update(FoodPlanTable.tableName, values, AsyncDatabaseOperation.buildIdSelection(FoodPlanTable.columnLocalId, localId), AsyncDatabaseOperation.longArgs(localId))
    }
}
