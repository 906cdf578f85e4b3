/*
 * Marks one food barcode as synced by setting the dirty flag to 0 on its row, so findUnsynced no
 * longer returns it.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import android.content.ContentValues
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

@StabilityInferred(parameters = 1)
class SetFoodBarcodeClean(private val foodBarcode: FoodBarcode) : AsyncDatabaseTransaction() {
    /**
     * Returns the number of rows updated, which is 0 when no row has that food id and barcode.
     */
    override fun countRows(): Int {
        val cv = ContentValues()
        cv.put(FoodBarcodeTable.IS_DIRTY, 0)
        // The barcode's row is found by its food and barcode, both bound as arguments.
        return database.update(FoodBarcodeTable.tableName, cv, "${FoodBarcodeTable.LOCAL_FOOD_ID} = ? AND ${FoodBarcodeTable.BARCODE} = ?", arrayOf(foodBarcode.localFoodId.toString(), foodBarcode.barcode))
    }
}
