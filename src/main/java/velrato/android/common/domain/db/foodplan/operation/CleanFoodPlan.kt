/*
 * Clears the dirty flag on one stored food plan, found by its local id, inside an asynchronous
 * transaction.
 */
package velrato.android.common.domain.db.foodplan.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.model.foodplan.FoodPlan

class CleanFoodPlan(private val plan: FoodPlan) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // Clear the dirty flag of the stored plan
        val values = ContentValues()
        values.put(FoodPlanTable.dirty, 0)
        val localId = plan.localId
        // Returns the count of updated rows, which is 0 when no row has that local id.
        return database.update(FoodPlanTable.tableName, values, AsyncDatabaseOperation.buildIdSelection(FoodPlanTable.columnLocalId, localId), AsyncDatabaseOperation.longArgs(localId))
    }
}
