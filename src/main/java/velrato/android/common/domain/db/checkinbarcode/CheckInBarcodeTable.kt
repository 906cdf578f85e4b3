/*
 * Creates the check-in barcode table through DatabaseUtils' builder and has no upgrade steps. Its
 * companion names the table and columns that the insert and delete operations reference.
 */
package velrato.android.common.domain.db.checkinbarcode

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class CheckInBarcodeTable : DatabaseTable {

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // This table has no migrations.
    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, TABLE_NAME)

        builder.addIdColumn()
        val textType = DatabaseUtils.TYPE.TEXT

        builder.addConstrainedColumn(VALUE_COLUMN, textType, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(TYPE_COLUMN, textType, DatabaseUtils.CONSTRAINT.NOTNULL)
        // name is the only nullable data column; value, type and timestamp are NOT NULL, so every
        // insert must fill them.
        builder.addColumn(NAME_COLUMN, textType)
        // The timestamp is kept as an INTEGER, not as text.
        builder.addConstrainedColumn(TIMESTAMP_COLUMN, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)

        builder.build()
    }

    companion object {
        const val TABLE_NAME = "check_in_barcode"
        const val ID_COLUMN = "_id"
        const val VALUE_COLUMN = "value"
        const val TYPE_COLUMN = "type"
        const val NAME_COLUMN = "name"
        const val TIMESTAMP_COLUMN = "timestamp"
    }
}
