/*
 * Deletes food barcodes item by item, matching rows by each item's barcode and adding the number
 * removed to the count.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

@StabilityInferred(parameters = 1)
class DeleteFoodBarcodes protected constructor() : AsyncDatabaseListTransaction<FoodBarcode>(null) {
    override fun countItem(item: FoodBarcode): Int {
        return database.delete(
            FoodBarcodeTable.tableName,
            AsyncDatabaseOperation.buildIdSelection(FoodBarcodeTable.BARCODE, 0L),
            AsyncDatabaseOperation.stringArgs(item.barcode)
        )
    }
}
