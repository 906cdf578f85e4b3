/*
 * Defines the food_barcode table, which pairs a local food id with a barcode string and a dirty
 * flag for syncing.
 */
package velrato.android.common.domain.db.foodbarcode

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

@StabilityInferred(parameters = 1)
class FoodBarcodeTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        // Creates three non-null columns with one index on barcode and another on local food id.
        DatabaseUtils.tableBuilder(db, tableName)
            .addConstrainedColumn(LOCAL_FOOD_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            .addConstrainedColumn(BARCODE, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            .addConstrainedColumn(IS_DIRTY, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            .withIndex(BARCODE)
            .withIndex(LOCAL_FOOD_ID)
            .build()
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {

    }

    companion object {
        const val tableName = "food_barcode"
        const val LOCAL_FOOD_ID = "local_food_id"
        const val BARCODE = "barcode"
        /**
         * Stored as an integer: 1 while a row awaits sync, and 0 once SetFoodBarcodeClean has run.
         */
        const val IS_DIRTY = "dirty"
    }
}
