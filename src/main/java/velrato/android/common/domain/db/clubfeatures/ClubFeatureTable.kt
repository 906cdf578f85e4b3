/*
 * Defines the club feature table schema. Each row holds a club id, a feature name and an enabled
 * flag stored as an integer, and every column is NOT NULL.
 */
package velrato.android.common.domain.db.clubfeatures

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.prepareTable

class ClubFeatureTable : DatabaseTable {

    /**
     * The club id column goes through indexed2, and other code in this package selects and deletes
     * rows by that column.
     */
    override fun onCreate(db: SQLiteDatabase) {
        prepareTable(db, TABLE_NAME)
            .addIdColumn()
            .addConstrainedColumn(COLUMN_CLUB_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL).indexed2()
            .addConstrainedColumn(COLUMN_NAME, TYPE.TEXT, CONSTRAINT.NOTNULL)
            .addConstrainedColumn(COLUMN_ENABLED, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            .build()
    }

    /**
     * There are no upgrade steps, so a database upgrade leaves this table's schema as created.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object {
        val TABLE_NAME = "club_feature"
        val COLUMN_NAME = "name"
        val COLUMN_CLUB_ID = "club_id"
        val COLUMN_ENABLED = "enabled"
    }
}
