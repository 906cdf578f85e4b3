/*
 * Holds the recent_search table name and column names, and creates the table with an id column, an
 * indexed club_id, a non-null type, the item fields and a timestamp.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class RecentSearchTable : DatabaseTable {

    /**
     * These constants are shared with the repository and the delete and update operations, so
     * renaming one changes all of them.
     */
    companion object {
        const val NAME = "recent_search"

        const val COL_TYPE = "type"
        const val COL_LOCAL_ID = "local_id"
        const val COL_REMOTE_ID = "remote_id"
        const val COL_IMAGE_ID = "image_id"
        const val COL_TITLE = "title"
        const val COL_IS_PRO= "is_pro"
    }

    override fun onCreate(db: SQLiteDatabase) {

        // club_id and timestamp are literal strings here and in the repository and deletes, so a
        // rename must be made in every one of those places.
        DatabaseUtils.tableBuilder(db, NAME)
            .addIdColumn()
            .addColumn("club_id", DatabaseUtils.TYPE.INTEGER)
            .indexed()
            .addConstrainedColumn(COL_TYPE, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            .addColumn(COL_LOCAL_ID, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_REMOTE_ID, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_IMAGE_ID, DatabaseUtils.TYPE.TEXT)
            .addColumn(COL_TITLE, DatabaseUtils.TYPE.TEXT)
            .addColumn(COL_IS_PRO, DatabaseUtils.TYPE.INTEGER)
            .addColumn("timestamp", DatabaseUtils.TYPE.INTEGER)
            .build()
    }

    /**
     * Upgrades leave this table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}
}
