/*
 * Deletes check-in barcodes one row per item, matching each item's localId against the table's _id
 * column. The list base class drives countItem for each item, and the no-argument constructor
 * hands it a null list.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

class DeleteCheckInBarcodesByLocalId(list: List<CheckInBarcode>?) : AsyncDatabaseListTransaction<CheckInBarcode>(list) {

    constructor() : this(null)

    override fun countItem(item: CheckInBarcode): Int {
        return item.run {
            val tableName = CheckInBarcodeTable.TABLE_NAME
            val idColumn = CheckInBarcodeTable.ID_COLUMN
            val selection = AsyncDatabaseOperation.buildIdSelection(idColumn, localId)
            val args: Array<out String> = AsyncDatabaseOperation.longArgs(localId)
            // Returns the number of rows deleted for this id, 0 when no row has it.
            database.delete(tableName, selection, args)
        }
    }
}
