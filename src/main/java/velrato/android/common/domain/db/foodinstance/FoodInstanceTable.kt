/*
 * Defines the food_instance SQLite table. onCreate adds an id column, then the remaining columns
 * with their types and constraints through a table builder, creates the table, and indexes
 * local_food_id. The companion column-name constants are also what the query closures pass to
 * SqlQueryBuilder, so renaming a constant changes both the schema and those queries.
 */
package velrato.android.common.domain.db.foodinstance

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT
import velrato.android.common.domain.db.DatabaseUtils.addIndex
import velrato.android.common.domain.db.DatabaseUtils.tableBuilder

class FoodInstanceTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        val builder = tableBuilder(db, TABLE)
        builder.addIdColumn()
        builder.addConstrainedColumn(REMOTE_ID, INTEGER, UNIQUE)
        builder.addColumn(REMOTE_FOOD_ID, TEXT)
        builder.addColumn(LOCAL_FOOD_ID, INTEGER)
        // DATE and EDITTIME are required INTEGER columns.
        builder.addConstrainedColumn(DATE, INTEGER, NOTNULL)
        builder.addConstrainedColumn(EDITTIME, INTEGER, NOTNULL)
        builder.addColumn(LOCAL_PORTION_ID, INTEGER)
        builder.addColumn(PORTION_ID, INTEGER)
        // AMOUNT and WEIGHT are stored as TEXT, not as numeric columns.
        builder.addConstrainedColumn(AMOUNT, TEXT, NOTNULL)
        builder.addConstrainedColumn(EATEN, INTEGER, NOTNULL)
        builder.addConstrainedColumn(EATTIME, INTEGER, NOTNULL)
        builder.addConstrainedColumn(WEIGHT, TEXT, NOTNULL)
        // DELETED and DIRTY are required INTEGER flags; one query matches eaten = 1 and deleted =
        // 0.
        builder.addConstrainedColumn(DELETED, INTEGER, NOTNULL)
        builder.addConstrainedColumn(DIRTY, INTEGER, NOTNULL)
        builder.addColumn(CLIENT_ID, TEXT)
        // The table is built before addIndex so that the index has a table to attach to.
        builder.build()
        addIndex(db, TABLE, LOCAL_FOOD_ID)
    }

    /**
     * Makes no schema changes for any version.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        const val TABLE = "food_instance"

        const val REMOTE_ID = "inst_id"
        const val REMOTE_FOOD_ID = "food_id"
        const val LOCAL_FOOD_ID = "local_food_id"
        const val DATE = "date"
        const val EDITTIME = "timestamp_edit"
        const val LOCAL_PORTION_ID = "local_portion_id"
        const val PORTION_ID = "portion_id"
        const val AMOUNT = "amount"
        const val EATEN = "eaten"
        const val EATTIME = "eattime"
        const val WEIGHT = "weight"
        const val DELETED = "deleted"
        const val DIRTY = "dirty"
        const val CLIENT_ID = "client_id"
    }
}
