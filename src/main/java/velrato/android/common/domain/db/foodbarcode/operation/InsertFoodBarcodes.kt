package velrato.android.common.domain.db.foodbarcode.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeDataMapper
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

@StabilityInferred(parameters = 0)
class InsertFoodBarcodes : AsyncDatabaseListTransaction<FoodBarcode>(null) {

    /**
     * No value is assigned in this class, so countItem throws unless it is set first.
     */
    private lateinit var mapper: FoodBarcodeDataMapper

    override fun countItem(item: FoodBarcode): Int {
        val values = mapper.toContentValues(item)
        // insert returns -1 on failure, so only a positive row id counts as one inserted row.
        return if (database.insert(FoodBarcodeTable.tableName, null, values) > 0L) 1 else 0
    }
}
