/*
 * Inserts food barcodes one row per item, converting each through FoodBarcodeMapper, and counts
 * the successful inserts.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

@StabilityInferred(parameters = 0)
class InsertFoodBarcodes(list: List<FoodBarcode>? = null) : AsyncDatabaseListTransaction<FoodBarcode>(list) {

    private val mapper = FoodBarcodeMapper()

    override fun countItem(item: FoodBarcode): Int {
        val values = mapper.foodBarcodeToValues(item)
        // insert returns -1 on failure, so each item adds 1 or 0 to the total.
        return if (database.insert(FoodBarcodeTable.tableName, null, values) > 0L) 1 else 0
    }
}
