/*
 * Empties the food_plan table in a transaction. The null where clause matches every row, unlike
 * the timestamp filter in CleanAllFoodPlans.
 */
package velrato.android.common.domain.db.foodplan.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodplan.FoodPlanTable

class DeleteAllFoodPlans : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(FoodPlanTable.tableName, null, null)
    }
}
