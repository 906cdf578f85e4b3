/*
 * Creates and upgrades the SQLite table that stores food portions, and names its columns for the
 * rest of the package. Each row holds a local _id, a nullable remote portion_id and the owning
 * food's local id. It also holds the portion's name, weight, amount, unit, default flag, edit time
 * and a dirty flag that starts at 0.
 */
package velrato.android.common.domain.db.foodportion

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class FoodPortionTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, TABLE_NAME)
                .addIdColumn()
                .addColumn(PORTION_REMOTE_ID, TYPE.INTEGER)
                .addConstrainedColumn(FOOD_LOCAL_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(PORTION_NAME, TYPE.TEXT, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(PORTION_WEIGHT, TYPE.TEXT, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(PORTION_AMOUNT, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(PORTION_UNIT, TYPE.TEXT, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(PORTION_DEFAULT, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(TIMESTAMP_EDIT, TYPE.INTEGER, CONSTRAINT.NOTNULL)
                .addConstrainedColumn(DIRTY, TYPE.INTEGER, CONSTRAINT.DEFAULT_ZERO)
        builder.build()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        when (oldVersion) {
            // Only an upgrade from version 139 changes this table, by adding the dirty flag. NOT
            // NULL DEFAULT 0 fills existing rows with 0, so they are not reported as edited. Any
            // other oldVersion leaves the table as it is.
            139 -> DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $DIRTY INTEGER NOT NULL DEFAULT 0")
        }
    }

    companion object {
        // Local database table info
        const val TABLE_NAME = "food_portion"

        // Local database fields
        const val ROW_ID = "_id"
        /**
         * findUnsynced in FoodPortionSyncInteractor writes portion_id and local_food_id directly
         * into its raw SQL, so renaming these constants does not change that query.
         */
        const val PORTION_REMOTE_ID = "portion_id"
        const val FOOD_LOCAL_ID = "local_food_id"
        const val PORTION_NAME = "portion_name"
        const val PORTION_WEIGHT = "portion_weight"
        const val PORTION_AMOUNT = "portion_amount"
        const val PORTION_UNIT = "portion_unit"
        const val PORTION_DEFAULT = "portion_default"
        const val TIMESTAMP_EDIT = "timestamp_edit"
        const val DIRTY = "dirty"
    }
}
