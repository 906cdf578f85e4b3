/*
 * Defines the SQLite user_info table. onCreate builds four columns through the DatabaseUtils table
 * builder, taking their names from the companion object, and onUpgrade changes nothing for any
 * version.
 */
package velrato.android.common.domain.db.user

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class UserTable : DatabaseTable {
    /**
     * Every schema version leaves this table exactly as onCreate made it.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {

    }

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName)
                .addConstrainedColumn(userId, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE).indexed2()
                .addConstrainedColumn(displayName, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(userAvatar, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(isOnline, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .build()
    }

    companion object {

        val tableName = "user_info"

        val userId = "user_id"
        val displayName = "user_displayname"
        val userAvatar = "user_avatar"
        val isOnline = "is_online"
    }
}
