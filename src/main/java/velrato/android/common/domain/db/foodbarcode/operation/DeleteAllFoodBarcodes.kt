/*
 * Removes every row from the food barcode table in one asynchronous transaction.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable

@StabilityInferred(parameters = 1)
class DeleteAllFoodBarcodes : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // A null selection deletes all rows, and the count returned is the number removed.
        return database.delete(FoodBarcodeTable.tableName, null, null)
    }
}
