/*
 * Defines the SQLite table that holds member permissions, one row per member id, club id and
 * technical permission name, and creates it in onCreate through the DatabaseUtils table builder.
 * The name constants let other code, such as DeleteAllMemberPermissions, refer to the table
 * without repeating the strings.
 */
package velrato.android.coaching.domain.db.permission

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class MemberPermissionsTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "member_permission"

        const val COLUMN_MEMBER_ID = "member_id"
        const val COLUMN_CLUB_ID = "club_id"
        const val COLUMN_TECHNICAL_NAME = "technical_name"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Columns are declared in the order of the chained calls. member_id, club_id and
        // technical_name carry the NOTNULL constraint, so SQLite rejects a row that is missing any
        // of them.
        val columnBuilder = DatabaseUtils
            .tableBuilder(db, TABLE_NAME)
            .addIdColumn()
            .addConstrainedColumn(COLUMN_MEMBER_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            .addConstrainedColumn(COLUMN_CLUB_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            .indexed2()
            .addConstrainedColumn(COLUMN_TECHNICAL_NAME, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        columnBuilder.build()
    }

    /**
     * Left empty, so moving from any older database version changes nothing in this table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }
}
