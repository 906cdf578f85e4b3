/*
 * Supplies the sync layer with food barcodes that still need uploading. findUnsynced reads each
 * row whose dirty flag equals 1 and maps the cursor to model objects. SetFoodBarcodeClean sets the
 * flag back to 0.
 */
package velrato.android.common.domain.db.foodbarcode

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class FoodBarcodeSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodBarcode>() {

    /**
     * Built directly rather than injected, so no member injection is needed before use.
     */
    private val mapper = FoodBarcodeMapper()

    override suspend fun findUnsynced(): List<FoodBarcode> {
        // Runs the blocking query and the cursor read on the IO dispatcher, off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder()
                .from(FoodBarcodeTable.tableName)
                .where(FoodBarcodeTable.IS_DIRTY)
                .equalTo(1)
                .build()
            // The cast throws if the operation's result is not a Cursor.
            val cursor = SelectDatabaseOperation(query).executeSuspend() as Cursor
            mapper.fromCursorToList(cursor)
        }
    }

    /**
     * Changed barcodes are found as unsynced ones (the dirty flag), so none are reported here.
     */
    override suspend fun findUpdated(): List<FoodBarcode> = emptyList()

    override fun setSyncTimestamp(timestamp: Long, serverId: Long?) {

    }
}
