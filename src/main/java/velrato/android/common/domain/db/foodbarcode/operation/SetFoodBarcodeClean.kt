package velrato.android.common.domain.db.foodbarcode.operation

import android.content.ContentValues
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeTable

@StabilityInferred(parameters = 1)
class SetFoodBarcodeClean : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        val cv = ContentValues()
        cv.put(FoodBarcodeTable.IS_DIRTY, 0)
        // This method always throws before any row is updated, so the dirty flag is never cleared.
        throw NullPointerException()
    }
}
