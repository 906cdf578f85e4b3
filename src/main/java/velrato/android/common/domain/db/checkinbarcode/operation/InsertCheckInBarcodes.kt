/*
 * Inserts check-in barcodes one row per countItem call, converting each item to ContentValues
 * through the injected mapper.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper

import javax.inject.Inject

class InsertCheckInBarcodes(list: List<CheckInBarcode>?): AsyncDatabaseListTransaction<CheckInBarcode>(list) {

    /**
     * Field-injected, so it must be set before any countItem runs, or the lateinit access throws.
     */
    @Inject
    lateinit var mapper: CheckInBarcodeMapper

    constructor() : this(null)

    override fun countItem(item: CheckInBarcode): Int {
        val barcode = item
        val tableName = CheckInBarcodeTable.TABLE_NAME
        val values: ContentValues = mapper.toContentValues(barcode)
        val id: Long = database.insert(tableName, null, values)

        // SQLiteDatabase.insert returns -1 on failure, so an item counts as 1 only when a positive
        // row id comes back.
        return if (id > 0) 1 else 0
    }
}
