/*
 * Defines the member_note table's name and column names, and creates or migrates its schema
 * through the DatabaseTable hooks. onCreate builds the full layout at once, while onUpgrade adds
 * columns only to tables coming from specific older versions. The repository and the write
 * operations in this package build their SQL from these constants, so renaming one changes all of
 * them.
 */
package velrato.android.coaching.domain.db.note

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.logging.Logger

class MemberNoteTable : DatabaseTable {

    /**
     * deleted marks a soft delete and dirty marks local changes still to be cleared; the
     * operations here write both as INTEGER 0 or 1.
     */
    companion object {
        const val TABLE_MEMBER_NOTE = "member_note"
        const val COLUMN_NOTE_ID = "note_id"
        const val COLUMN_LOCAL_MEMBER_ID = "local_member_id"
        const val COLUMN_FROM_USER_ID = "from_user_id"
        const val COLUMN_MEMBER_ID = "member_id"
        const val COLUMN_CLUB_ID = "club_id"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_TEXT = "note_text"
        const val COLUMN_TYPE = "note_type"
        const val COLUMN_FROM_USER_AVATAR = "from_user_avatar"
        const val COLUMN_FROM_USER_NAME = "from_user_name"
        const val COLUMN_MODIFIED_TIMESTAMP = "modified"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_IS_DIRTY = "dirty"
    }

    /**
     * Used for a new database; it already includes every column that onUpgrade adds, so a new
     * table needs no migration.
     */
    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, TABLE_MEMBER_NOTE)
                .addIdColumn()
                .addColumn(COLUMN_NOTE_ID, TYPE.INTEGER)
                .indexed()
                .addColumn(COLUMN_LOCAL_MEMBER_ID, TYPE.INTEGER)
                .indexed()
                .addColumn(COLUMN_MEMBER_ID, TYPE.INTEGER)
                .indexed()
                .addColumn(COLUMN_CLUB_ID, TYPE.INTEGER)
                .addColumn(COLUMN_TIMESTAMP, TYPE.INTEGER)
                .addColumn(COLUMN_TEXT, TYPE.TEXT)
                .addColumn(COLUMN_TYPE, TYPE.TEXT)
                .addColumn(COLUMN_FROM_USER_AVATAR, TYPE.TEXT)
                .addColumn(COLUMN_FROM_USER_NAME, TYPE.TEXT)
                .addColumn(COLUMN_FROM_USER_ID, TYPE.INTEGER)
                .addColumn(COLUMN_MODIFIED_TIMESTAMP, TYPE.INTEGER)
                .addColumn(COLUMN_DELETED, TYPE.INTEGER)
                .addColumn(COLUMN_IS_DIRTY, TYPE.INTEGER)
                .build()
    }

    /**
     * Each branch tests one exact old version, not a range, so a table coming from version 5, for
     * example, gets neither change here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 1) {
            // Any exception while adding the column or its index is recorded and swallowed, so the
            // upgrade goes on without them.
            try {
                val query = "alter table $TABLE_MEMBER_NOTE add column $COLUMN_LOCAL_MEMBER_ID INTEGER"
                DatabaseUtils.execSqlQuietly(db, query)

                // The spread passes the single column name as varargs, so the index covers
                // local_member_id alone.
                val localMemberId: Array<String> = arrayOf(COLUMN_LOCAL_MEMBER_ID)
                DatabaseUtils.addIndex(db, TABLE_MEMBER_NOTE, *localMemberId)
            } catch (e: Exception) {
                Logger.recordException(e)
            }
        }

        if (oldVersion == 8) {
            // These three columns are added only when upgrading from version 8. Rows that already
            // exist get NULL in the first two and 0 in the deleted column.
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_MEMBER_NOTE add column $COLUMN_FROM_USER_ID INTEGER")
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_MEMBER_NOTE add column $COLUMN_MODIFIED_TIMESTAMP INTEGER")
            // DEFAULT 0 keeps existing rows visible to the repository's deleted = 0 filter.
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_MEMBER_NOTE add column $COLUMN_DELETED INTEGER DEFAULT 0")
        }
    }
}
