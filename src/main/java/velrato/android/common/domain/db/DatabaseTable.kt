package velrato.android.common.domain.db

import android.database.sqlite.SQLiteDatabase

/**
 * One table of the app's database. The DatabaseHelper creates every table on a fresh database and
 * upgrades each, one table version at a time, after an update. A table either writes its schema in
 * onCreate or overrides createTable itself.
 */
interface DatabaseTable {

    fun onCreate(db: SQLiteDatabase) {}

    /** Brings the table to table version [version]; called once for every version step. */
    fun onUpgrade(db: SQLiteDatabase, version: Int)

    fun createTable(db: SQLiteDatabase) {
        onCreate(db)
    }

    fun upgradeTable(db: SQLiteDatabase, version: Int) {
        onUpgrade(db, version)
    }
}
