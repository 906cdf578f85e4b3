package velrato.android.common.domain.model.checkinbarcode

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import javax.inject.Inject

/**
 * Maps check-in barcodes to and from their table rows; the time is stored in milliseconds.
 */
class CheckInBarcodeMapper @Inject constructor() : Mapper(),
    Mapper.CursorMapper<CheckInBarcode>, Mapper.ContentValuesMapper<CheckInBarcode> {

    override fun fromCursor(cursor: Cursor): CheckInBarcode = CheckInBarcode(
        CursorHelper.getString(cursor, CheckInBarcodeTable.VALUE_COLUMN).orEmpty(),
        BarcodeType.fromId(CursorHelper.getString(cursor, CheckInBarcodeTable.TYPE_COLUMN).orEmpty()),
        CursorHelper.getString(cursor, CheckInBarcodeTable.NAME_COLUMN),
        CursorHelper.getLong(cursor, CheckInBarcodeTable.ID_COLUMN),
        Timestamp.fromMillis(CursorHelper.getLong(cursor, CheckInBarcodeTable.TIMESTAMP_COLUMN)),
    )

    override fun toContentValues(value: CheckInBarcode): ContentValues = ContentValues().apply {
        value.localId?.let { put(CheckInBarcodeTable.ID_COLUMN, it) }
        put(CheckInBarcodeTable.VALUE_COLUMN, value.id)
        put(CheckInBarcodeTable.TYPE_COLUMN, value.type.id)
        put(CheckInBarcodeTable.NAME_COLUMN, value.name)
        put(CheckInBarcodeTable.TIMESTAMP_COLUMN, value.timestamp.timeInMillis)
    }
}
