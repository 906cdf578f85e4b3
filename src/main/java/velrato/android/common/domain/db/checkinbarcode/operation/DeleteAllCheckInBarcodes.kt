/*
 * Empties the check-in barcode table: delete with a null where clause removes every row and
 * returns how many went.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable

class DeleteAllCheckInBarcodes : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database
            .delete(CheckInBarcodeTable.TABLE_NAME, null, null)
    }
}
