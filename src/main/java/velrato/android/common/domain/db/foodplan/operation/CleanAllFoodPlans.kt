package velrato.android.common.domain.db.foodplan.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodplan.FoodPlanTable

class CleanAllFoodPlans : AsyncDatabaseTransaction() {
    /**
     * Returns the number of deleted rows; rows with a zero, negative or null creation timestamp
     * are kept.
     */
    override fun countRows(): Int {
        // Delete all food plans that have a positive creation timestamp
        return database.delete(
            FoodPlanTable.tableName,
            FoodPlanTable.timestampCreated + " > 0",
            null
        )
    }
}
