/*
 * Deletes every food definition row and reports how many were removed.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable

class DeleteAllFoodDefinitions : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // The where clause "1" matches all rows, so delete returns their count.
        return database.delete(FoodDefinitionTable.TABLE_NAME, "1", null)
    }
}
